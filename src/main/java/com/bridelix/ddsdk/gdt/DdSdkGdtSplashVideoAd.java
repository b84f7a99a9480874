/*
 * Loads and shows a full-screen interstitial video ad through the SDK's UnifiedInterstitialAD and
 * reports its events. show checks by reflection that the SDK is present, then builds the ad with a
 * listener. It applies a default video option and the AUTO play policy, and only then calls
 * loadFullScreenAD. Received ads are shown if valid, otherwise the caller gets adError. Exposure,
 * click and close are reported with sid and passed to the static DdSdkSplashVideoAd.callback.
 * Close also finishes the activity.
 */
package com.bridelix.ddsdk.gdt;

import android.app.Activity;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.bridelix.ddsdk.ad.DdSdkSplashVideoAd;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkSplashVideoModel;
import com.bridelix.ddsdk.util.LogUtil;

/**
 * 广点通插屏视频广告
 */
public class DdSdkGdtSplashVideoAd {
    /**
     * Kept as a field because the anonymous listener reads it. A local variable cannot be
     * referenced inside its own initializer.
     */
    private UnifiedInterstitialAD iad;

    public void show(String posId, String statisticsUrl, String parameter, String isoUrl, String adsId, String isoPercent, String sid, Activity ac, final DdSdkSplashVideoModel.OtherAdCallback otherAdCallback) {

        try {
            // If the class is missing, the caller is told through adError before any SDK object is
            // created.
            Class.forName("com.qq.e.ads.splash.SplashAD");
        } catch (ClassNotFoundException e) {
            Toast.makeText(ac, "缺少广点通依赖", Toast.LENGTH_SHORT).show();
            otherAdCallback.adError();
            return;
        }

        iad = new UnifiedInterstitialAD(ac, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtil.log("广告加载完毕");
                // The ad is shown only when it is still valid. A stale or missing ad goes to
                // adError so the caller can fall back.
                if (iad != null && iad.isValid()) {
                    iad.showFullScreenAD(ac);
                } else {
                    otherAdCallback.adError();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtil.log("视频素材下载完成");

            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.log("加载广告错误: " + adError);
                otherAdCallback.adError();
            }

            @Override
            public void onADOpened() {
                LogUtil.log("广告展开");

            }

            @Override
            public void onADExposure() {
                LogUtil.log("广告曝光");
                DdSdkReportModel.reportShow(statisticsUrl, parameter);
                DdSdkReportModel.reportQuality(isoUrl, sid, isoPercent, ac);
                // DdSdkSplashVideoAd.callback is a static field, so it must be set before the ad
                // reaches exposure, click or close.
                DdSdkSplashVideoAd.callback.show();
            }

            @Override
            public void onADClicked() {
                LogUtil.log("广告点击");
                DdSdkReportModel.reportClick(statisticsUrl, parameter, isoUrl, sid, adsId, 0, 0, 0, 0, 0, 0, ac);
                DdSdkSplashVideoAd.callback.click();
            }

            @Override
            public void onADLeftApplication() {
                LogUtil.log("点击离开应用");

            }

            @Override
            public void onADClosed() {
                LogUtil.log("广告关闭");
                // On close the order is: close report, then the skip callback, then ac.finish. The
                // activity passed to show is therefore ended when the ad closes.
                DdSdkReportModel.reportClose(isoUrl, sid, adsId, 0, 0, 0, 0, 0, 0, ac);
                DdSdkSplashVideoAd.callback.skip();
                ac.finish();
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });

        // The builder sets no options, so the SDK's video defaults apply.
        VideoOption option = new VideoOption.Builder()
                .build();
        iad.setVideoOption(option);
        iad.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);

        // Loading starts only after the options are set. The result arrives in onADReceive or
        // onNoAD.
        iad.loadFullScreenAD();
    }
}
