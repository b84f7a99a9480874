/*
 * Loads a full-screen unified interstitial through the com.qq.e ads SDK and shows it in the given
 * activity once it is received. Its reports use the caller's adType as their tag. Events go to the
 * static DdSdkInterVideoAd.callback rather than to a parameter. Closing sends a close report,
 * calls skip and finishes the activity. A missing SDK, no ad, or an invalid ad falls back to
 * otherAdCallback.adError.
 */
package com.bridelix.ddsdk.gdt;

import android.app.Activity;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.bridelix.ddsdk.ad.DdSdkInterVideoAd;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkSplashVideoModel;
import com.bridelix.ddsdk.util.LogUtil;

public class DdSdkGdtInterVideoAd {

    /**
     * Assigned from the constructor before the full-screen load starts, so the listener can rely
     * on it when onADReceive runs.
     */
    private UnifiedInterstitialAD iad;// 插屏或全屏 广告类

    /**
     * adType is the tag for the quality, click and close reports; there is no per-call callback,
     * so show, click and skip go to the static callback.
     */
    public void show(String posId, final String url, final String entityId, final String isoUrl, final String adsId,
                     final String percentage, final String adType, final Activity activity, final DdSdkSplashVideoModel.OtherAdCallback otherAdCallback) {
        try {
            Class.forName("com.qq.e.ads.splash.SplashAD");
        } catch (ClassNotFoundException e) {
            Toast.makeText(activity, "缺少广点通依赖", Toast.LENGTH_SHORT).show();
            otherAdCallback.adError();
            return;
        }

        // 初始化全屏广告，加载成功后展示
        iad = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onADReceive() {
                LogUtil.log("广告加载完毕");

                if (iad != null && iad.isValid()) {
                    // Full-screen display needs the activity; an invalid ad goes to adError
                    // instead.
                    iad.showFullScreenAD(activity);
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
                DdSdkReportModel.reportShow(url, entityId);
                DdSdkReportModel.reportQuality(isoUrl, adType, percentage, activity);
                // The static callback is read when the event fires, so whichever callback is
                // stored at that moment receives it.
                DdSdkInterVideoAd.callback.show();
            }

            @Override
            public void onADClicked() {
                LogUtil.log("广告点击");
                DdSdkReportModel.reportClick(url, entityId, isoUrl, adType, adsId, 0, 0, 0, 0, 0, 0, activity);
                DdSdkInterVideoAd.callback.click();
            }

            @Override
            public void onADLeftApplication() {
                LogUtil.log("点击离开应用");
            }

            @Override
            public void onADClosed() {
                LogUtil.log("广告关闭");
                DdSdkReportModel.reportClose(isoUrl, adType, adsId, 0, 0, 0, 0, 0, 0, activity);
                // skip is called before the activity finishes, so the caller hears of the close
                // while the activity still exists.
                DdSdkInterVideoAd.callback.skip();
                activity.finish();
            }

        });

        // 设置视频参数
        VideoOption videoOption = new VideoOption.Builder()
                .build();
        // 设置广告视频相关的参数
        iad.setVideoOption(videoOption);

        iad.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
        // A full-screen load, matching the showFullScreenAD call in onADReceive rather than the
        // plain show().
        iad.loadFullScreenAD();
    }
}
