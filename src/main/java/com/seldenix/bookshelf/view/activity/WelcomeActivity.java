/*
 * Runs the launch screen: it starts analytics, warms the database session, then either shows a
 * splash ad or fades out the background image before opening the reader or the bookshelf and
 * finishing itself. onCreateActivity picks the ad or fade path from the stored showAdTime.
 * requestAd and showNormal both lead to toActivity. showNormal is also the fallback when an ad
 * reports an error, the ad type is not handled, or setup throws.
 */
package com.seldenix.bookshelf.view.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.seldenix.basemvplib.impl.IPresenter;
import com.seldenix.bookshelf.AdHelper;
import com.seldenix.bookshelf.BuildConfig;
import com.seldenix.bookshelf.DbHelper;
import com.seldenix.bookshelf.R;
import com.seldenix.bookshelf.base.MBaseActivity;
import com.seldenix.bookshelf.databinding.ActivityWelcomeBinding;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.commonsdk.UMConfigure;
import com.bridelix.ddsdk.ad.DdSdkSplashAd;
import com.bridelix.ddsdk.base.DdSdkHelper;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends MBaseActivity<IPresenter> {
    private ActivityWelcomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMConfigure.preInit(this, BuildConfig.KEY_UM, BuildConfig.APP_CHANNEL);
        // A single-thread pool used only for the delayed analytics init below.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        final Context applicationContext = getApplicationContext();
        // Full analytics init is deferred by five seconds
        executor.schedule(() -> UMConfigure.init(applicationContext, BuildConfig.KEY_UM, BuildConfig.APP_CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, ""), 5, TimeUnit.SECONDS);
        // The scheduled init still runs; the thread ends after it
        executor.shutdown();
    }

    @Override
    protected IPresenter initInjector() {
        return null;
    }

    @Override
    protected void onCreateActivity() {
        // When an existing task is brought to the front, the screen closes before inflating
        // anything, so no second ad or fade runs.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Calls getDaoSession on a background thread and drops the result, so only the call's side
        // effects matter here.
        AsyncTask.execute(DbHelper::getDaoSession);
        //判断是否开启广告
        if (preferences.getLong("showAdTime", 0) - System.currentTimeMillis() <= 0) {
            // showAdTime is a millisecond timestamp. The default 0 means ads show, and a stored
            // future time suppresses them until it passes. For example, now + 3600000 gives one
            // ad-free hour. The decision is saved under showAd.
            preferences.edit().putBoolean("showAd", true).apply();
            requestAd(binding.flad);
        } else {
            preferences.edit().putBoolean("showAd", false).apply();
            showNormal();
        }
    }

    @Override
    protected void initData() {

    }

    private void startBookshelfActivity() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        startActivityByAnim(intent, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void startReadActivity() {
        Intent intent = new Intent(this, ReadBookActivity.class);
        intent.putExtra("openFrom", 1);
        startActivity(intent);
    }

    private void toActivity() {
        // The default-read preference picks the destination. finish() runs in both cases, so back
        // from the next screen does not return to this splash.
        if (preferences.getBoolean(getString(R.string.pk_default_read), false)) {
            startReadActivity();
        } else {
            startBookshelfActivity();
        }
        finish();
    }

    private void requestAd(FrameLayout frameLayout) {
        try {
            String adType = new AdHelper().getAdType();
            // Type "1" needs the SDK initialised; any other type, or "1" without init, falls back
            // to the fade path.
            if (adType.equals(AdHelper.AD_TYPE_CSJ) && DdSdkHelper.isInit) {
                DdSdkSplashAd sdkSplashAd = new DdSdkSplashAd();
                sdkSplashAd.show(frameLayout, this, new DdSdkSplashAd.CountdownCallback() {
                    @Override
                    public void click() {

                    }

                    @Override
                    public void show() {
                        // Hides the static background once the ad is on screen so it does not sit
                        // behind the ad.
                        binding.ivBg.setVisibility(View.GONE);
                    }

                    @Override
                    public void error(String message) {
                        // An ad error falls back to the fade path, which still navigates on.
                        showNormal();
                    }

                    @Override
                    public void finishCountdown() {
                        toActivity();
                    }
                });
            } else if (adType.equals(AdHelper.AD_TYPE_YLH)) {
                // The last argument, 3000, is the fetch delay in milliseconds handed to the splash
                // SDK.
                SplashAD splashAD = new SplashAD(this, "YOUR_GDT_SPLASH_POS_ID", new SplashADListener() {
                    @Override
                    public void onADDismissed() {
                        // Dismissal and no-ad both navigate straight away, without the fade.
                        toActivity();
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        toActivity();
                    }

                    @Override
                    public void onADPresent() {

                    }

                    @Override
                    public void onADClicked() {

                    }

                    @Override
                    public void onADTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADLoaded(long expireTimestamp) {

                    }

                    public void zoomOutAnimationFinish() {
                        toActivity();
                    }
                }, 3000);
                splashAD.fetchAndShowIn(frameLayout);
            } else {
                showNormal();
            }
        } catch (Exception ignored) {
            // Any exception during ad setup, including a null ad type failing on equals, falls
            // back to the fade path.
            showNormal();
        }
    }

    private void showNormal() {
        // Fades ivBg from opaque (1.0) to transparent (0.0) over 800 ms, after a 500 ms start
        // delay.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(800);
        animator.setStartDelay(500);
        animator.addUpdateListener(valueAnimator -> {
            float animatedValue = (float) valueAnimator.getAnimatedValue();
            binding.ivBg.setAlpha(animatedValue);
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Navigation happens when the fade starts, which is 500 ms after start(), not when
                // it ends.
                toActivity();
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press so the user cannot leave the splash before it navigates. Other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
