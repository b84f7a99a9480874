/*
 * Loads a unified interstitial ad through the com.qq.e ads SDK and shows it as soon as it is
 * received. When the ad is exposed, the caller's dialog is dismissed first through
 * otherInterCallback, then show and quality reports tagged "16" are sent and callback.show runs.
 * Unlike the flow ads, every click is reported, and closing sends a close report before
 * callback.close. A missing SDK, no ad, or an invalid received ad each end in
 * otherInterCallback.adError.
 */
package com.bridelix.ddsdk.gdt;

import android.app.Activity;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.bridelix.ddsdk.ad.DdSdkInterAd;
import com.bridelix.ddsdk.model.DdSdkInterDialogModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

public class DdSdkGdtInterAd {

    /**
     * The listener reads this field, so it has to be assigned, as it is by the constructor return,
     * before loadAD() triggers any callback.
     */
    private UnifiedInterstitialAD iad;// 插屏或全屏 广告类

    public void show(String posId, final String url, final String entityId, final String isoUrl, final String adsId,
                     final String percentage, final Activity activity,
                     final DdSdkInterAd.Callback callback, final DdSdkInterDialogModel.OtherInterCallback otherInterCallback) {
        try {
            // A missing SDK is caught here; the toast and adError hand-off happen before any
            // interstitial class is used.
            Class.forName("com.qq.e.ads.splash.SplashAD");
        } catch (ClassNotFoundException e) {
            Toast.makeText(activity, "缺少广点通依赖", Toast.LENGTH_SHORT).show();
            otherInterCallback.adError();
            return;
        }

        iad = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtil.log("广点通插屏广告加载完毕");
                // A received ad can still be invalid, and that case is handled as a failure rather
                // than shown.
                if (iad != null && iad.isValid()) {
                    iad.show();
                } else {
                    otherInterCallback.adError();
                    LogUtil.log("加载广点通插屏广告错误: 无广点通插屏广告");
                }
            }

            @Override
            public void onVideoCached() {
                LogUtil.log("广点通插屏广告: 视频素材下载完成");
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.log("加载广点通插屏广告错误: " + adError);
                otherInterCallback.adError();
            }

            @Override
            public void onADOpened() {
                LogUtil.log("广点通插屏广告展开");
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onADExposure() {
                LogUtil.log("广点通插屏广告曝光");
                // The dialog is dismissed before the reports and callback.show run.
                otherInterCallback.makeDdSdkInterDialogDismiss();
                DdSdkReportModel.reportShow(url, entityId);
                DdSdkReportModel.reportQuality(isoUrl, "16", percentage, activity);
                callback.show();
            }

            @Override
            public void onADClicked() {
                LogUtil.log("广点通插屏广告点击");
                // There is no clicked flag here, so each click sends its own report and
                // callback.click.
                DdSdkReportModel.reportClick(url, entityId, isoUrl, "16", adsId, 0, 0, 0, 0, 0, 0, activity);
                callback.click();
            }

            @Override
            public void onADLeftApplication() {
                LogUtil.log("广点通插屏广告: 用户离开应用");
            }

            @Override
            public void onADClosed() {
                LogUtil.log("广点通插屏广告关闭");
                // Closing is reported with the same isoUrl, code and adsId as the click report.
                DdSdkReportModel.reportClose(isoUrl, "16", adsId, 0, 0, 0, 0, 0, 0, activity);
                callback.close();
            }

        });

        // 设置视频参数
        VideoOption videoOption = new VideoOption.Builder()
                .build();
        // 设置广告视频相关的参数
        iad.setVideoOption(videoOption);

        iad.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
        // The load starts only after the video options and play policy are set; onADReceive then
        // shows the ad.
        iad.loadAD();

    }
}
