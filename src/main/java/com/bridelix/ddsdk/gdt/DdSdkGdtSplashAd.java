/*
 * Shows a splash ad from the com.qq.e ad SDK inside a host FrameLayout and passes its lifecycle on
 * to two callbacks. show first checks by reflection that the SDK's SplashAD class is on the
 * classpath. If it is missing, show toasts and calls adError so the caller can try another source.
 * Otherwise it attaches a layout with a skip label and an inner container and starts one fetch.
 * Skip, countdown end, click and exposure go to countdownCallback. A no-ad answer removes the
 * layout again and goes to otherAdCallback.
 */
package com.bridelix.ddsdk.gdt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.ad.DdSdkSplashAd;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkSplashAdModel;
import com.bridelix.ddsdk.util.LogUtil;

/**
 * 广点通开屏广告
 */
public class DdSdkGdtSplashAd {
    public void show(String posId, String statisticsUrl, String parameter, String isoUrl, String adsId, String isoPercent, FrameLayout fl, Activity ac, DdSdkSplashAd.CountdownCallback countdownCallback, final DdSdkSplashAdModel.OtherAdCallback otherAdCallback) {
        try {
            // The class lookup is done before any SDK type is used, so a host without the SDK gets
            // a toast instead of a crash.
            Class.forName("com.qq.e.ads.splash.SplashAD");
        } catch (ClassNotFoundException e) {
            Toast.makeText(ac, "缺少广点通依赖", Toast.LENGTH_SHORT).show();
            // Nothing has been added to fl yet, so the caller can fall back with the container
            // unchanged.
            otherAdCallback.adError();
            return;
        }

        // The inflated layout is added to fl before the fetch, so tvSkip and adContainer are attached
        // when the SDK renders into adContainer.
        View splashLayout = LayoutInflater.from(ac).inflate(R.layout.ly_gdt_splash, null);
        TextView tvSkip = splashLayout.findViewById(R.id.tvSkip);
        FrameLayout adContainer = splashLayout.findViewById(R.id.fl);
        fl.addView(splashLayout);

        LogUtil.log("广点通广告");
        // tvSkip goes to the SDK as the skip view. The listener below also rewrites its text on
        // each tick.
        new SplashAD(ac, tvSkip, posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtil.log("开屏广点通广告跳过或倒计时结束");
                // The splash layout stays in fl here, and the caller decides what happens after
                // the countdown.
                countdownCallback.finishCountdown();
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.log("暂无广点通广告: " + adError);
                // The layout is removed before adError so that a fallback ad can reuse fl from an
                // empty state.
                fl.removeView(splashLayout);
                otherAdCallback.adError();
            }

            @Override
            public void onADPresent() {
                LogUtil.log("开屏广点通广告成功展示");
            }

            @Override
            public void onADClicked() {
                LogUtil.log("开屏广点通广告点击");
                // The fixed "18" is the same value later passed to reportQuality on exposure.
                DdSdkReportModel.reportClick(statisticsUrl, parameter, isoUrl, "18", adsId, 0, 0, 0, 0, 0, 0, ac);
                countdownCallback.click();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                LogUtil.log("倒计时: " + millisUntilFinished);
                // The time left is in milliseconds and rounded to whole seconds, e.g. 4600 ms shows
                // "跳过 | 5s" and 4400 ms shows "跳过 | 4s".
                tvSkip.setText(String.format("跳过 | %ds", Math.round(millisUntilFinished / 1000f)));
            }

            @Override
            public void onADExposure() {
                LogUtil.log("开屏广点通广告展示");
                // Exposure, not onADPresent, triggers the show and quality reports and then the
                // host's show callback.
                DdSdkReportModel.reportShow(statisticsUrl, parameter);
                DdSdkReportModel.reportQuality(isoUrl, "18", isoPercent, ac);
                countdownCallback.show();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                LogUtil.log("开屏广点通广告加载成功");
            }
        }, 5).fetchAndShowIn(adContainer);
    }
}
