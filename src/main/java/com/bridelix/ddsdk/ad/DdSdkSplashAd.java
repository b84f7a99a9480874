/*
 * Builds a splash ad view and waits until the SDK reports that permissions and third-party setup
 * are done before it asks the model to load an ad. It then runs a countdown and handles the skip,
 * close and feedback buttons. show creates the model and the view and checks two static flags
 * every 500 ms. startCountdown and startNewActivityTimer are separate entry points. The close
 * button, the skip button, the countdown and the foreground check each end the splash through
 * CountdownCallback.finishCountdown. Touch coordinates recorded on the skip button are kept in the
 * model so that close reports can include them.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkSplashAdModel;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.util.Timer;
import java.util.TimerTask;

public class DdSdkSplashAd {

    public Activity ac;
    public SimpleDraweeView iv;
    public TextView tvLogo, tvSkip, tvCountdown, tvFeedback,tvClose;
    public FrameLayout fl;
    public View view;
    private DdSdkSplashAdModel model;
    /**
     * Countdown timer set by startCountdown and cancelled by the skip button; it stays null until
     * startCountdown first runs.
     */
    public Timer timer;
    public CountdownCallback callback;
    public int countdown = 5;//广告倒计时，倒计时结束会回调 finishCountdown
    public boolean isOnForeground = true, secondIsOnForeground = true;//当广告开始展示时，用于判断是否持续在前台

    /**
     * 展示闪屏广告，等待权限与第三方 SDK 初始化完成后请求广告
     *
     * @param fl       广告容器
     * @param ac       当前activity
     * @param callback 倒计时结束的回调
     */
    public void show(FrameLayout fl, final Activity ac, CountdownCallback callback) {
        model = new DdSdkSplashAdModel(this);
        this.callback = callback;
        this.ac = ac;
        this.fl = fl;
        initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            fl.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    // startNewActivityTimer needs this to be true. Below API 18 the listener is
                    // never added, so the value stays at its initial true.
                    secondIsOnForeground = hasFocus;
                }
            });
        }
        // This local timer shadows the field, so the skip button and startCountdown never cancel
        // it; it stops itself once both flags are set, or once the screen is gone.
        Timer timer = new Timer();
        // The first check runs after 1 ms and then every 500 ms, until ac is destroyed or both
        // flags are set.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (ac.isDestroyed()) {
                    timer.cancel();
                } else if (DdSdkHelper.isPermissionFinish && DdSdkHelper.isInitThirdPartySDKOk) {
                    // Cancelling the timer before posting keeps the request from being sent twice
                    // when the next tick also sees both flags set.
                    timer.cancel();
                    // A TimerTask runs on the Timer's background thread, so the post is moved onto
                    // the UI thread.
                    ac.runOnUiThread(() -> {
                        model.post(false);
                    });
                }
            }
        }, 1, 500);
    }

    /**
     * 初始化 view
     */
    private void initView() {
        view = LayoutInflater.from(ac).inflate(R.layout.ly_splash, null);
        iv = view.findViewById(R.id.iv);
        tvLogo = view.findViewById(R.id.tvLogo);
        tvSkip = view.findViewById(R.id.tvSkip);
        tvCountdown = view.findViewById(R.id.tvCountdown);
        tvFeedback = view.findViewById(R.id.tvFeedback);
        tvClose = view.findViewById(R.id.tvClose);

        // Stores where the finger went down, and returning false lets the click listener below
        // still fire.
        tvSkip.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false;
        });

        // Reports the close only when the model holds an ad, but ends the splash either way.
        tvClose.setOnClickListener(view -> {
            //上报关闭 18
            if (model.isHaveAd) {
                DdSdkReportModel.reportClose(model.isoUrl, "18", model.adsId, view.getLeft(), view.getTop(), model.touchX, model.touchY, view.getWidth(), view.getHeight(), ac);
            }
            //结束闪屏
            callback.finishCountdown();
        });

        tvFeedback.setOnClickListener(view -> {
            // Opens the report dialog for model.feedbackUrl and then hides the button.
            DdSdkReportDialog.init(model.feedbackUrl).show(ac.getFragmentManager(), "");
            //隐藏举报按钮
            tvFeedback.setVisibility(View.GONE);
        });

        // Cancels the countdown first so it can't call finishCountdown after this click. In report
        // mode the splash then stays open until the close button is pressed.
        tvSkip.setOnClickListener(view -> {
            //停止原有的定时器
            if (null != timer) {
                timer.cancel();
            }
            //如果是自己随机投放广告 并且开启了举报模式，那么此处不能直接关闭闪屏，而应该弹出举报按钮，让用户可以举报并关闭
            if (model.jumpType == 0 && 1 == model.feedbackBut) {
                tvSkip.setVisibility(View.GONE);
                tvClose.setVisibility(View.VISIBLE);
                tvFeedback.setVisibility(View.VISIBLE);
            } else {
                //上报关闭闪屏 18
                if (model.isHaveAd) {
                    DdSdkReportModel.reportClose(model.isoUrl, "18", model.adsId, view.getLeft(), view.getTop(), model.touchX, model.touchY, view.getWidth(), view.getHeight(), ac);
                }
                //结束闪屏
                callback.finishCountdown();
            }
        });
    }

    /**
     * 展示闪屏之后，开启闪屏广告倒计时
     */
    public void startCountdown() {
        // Cancelling an earlier timer keeps repeated calls from running two countdowns that both
        // decrement countdown.
        if (null != timer) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ac.runOnUiThread(() -> {
                    // With countdown 5, the ticks at 1 s to 4 s show 4, 3, 2 and 1. The tick at 5
                    // s sees 1 - 1 <= 0 and finishes. If isOnForeground is false at that point,
                    // nothing changes and the check repeats every second.
                    if (countdown - 1 <= 0) {
                        if (isOnForeground) {
                            timer.cancel();
                            callback.finishCountdown();
                        }
                    } else {
                        countdown = countdown - 1;
                        tvSkip.setText("跳过 | " + countdown + "s");
                        tvCountdown.setText(countdown + "s");
                    }
                });
            }
        }, 1000, 1000);
    }


    /**
     * 3 秒后起每 500 毫秒检查应用是否在前台且窗口获得焦点，满足时结束闪屏
     */
    public void startNewActivityTimer() {
        // Kept apart from the timer field, so skip and startCountdown don't cancel it. It stops
        // when the activity is destroyed or after it calls finishCountdown once.
        Timer foregroundTimer = new Timer();
        foregroundTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ac.runOnUiThread(() -> {
                    if (ac.isDestroyed()) {
                        foregroundTimer.cancel();
                    } else if (ToolsUtil.isAppOnForeground(ac) && secondIsOnForeground) {
                        foregroundTimer.cancel();
                        callback.finishCountdown();
                    }
                });
            }
        }, 3000, 500);
    }

    /**
     * 闪屏广告回调
     */
    public interface CountdownCallback {
        //开始展示窗口
        void show();

        //窗口展示失败
        void error(String error);

        //点击
        void click();

        //倒计时结束
        void finishCountdown();
    }
}
