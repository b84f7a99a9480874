/*
 * Loads a full-screen video ad for a slot id, shows it once its media is cached and then finishes
 * the host activity. show checks that the SDK classes are present, builds a loader and requests
 * the ad. onFullScreenVideoAdLoad stores the ad and attaches its listeners, and the no-argument
 * onFullScreenVideoCached shows it. Load errors go to the passed otherCallback. Show, click,
 * completion and skip go to DdSdkReportModel and to the static DdSdkInterVideoAd.callback, which
 * must be set before those events arrive. adType is passed unchanged as the type code in every
 * report.
 */
package com.bridelix.ddsdk.csj;

import android.app.Activity;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bridelix.ddsdk.ad.DdSdkInterVideoAd;
import com.bridelix.ddsdk.model.DdSdkInterVideoModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

public class DdSdkCsjInterVideoAd {
    private TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Set to false when the ad loads and to true when its media is cached.
     */
    private boolean mIsLoaded = false;
    /**
     * Becomes true on the first active-download event and goes back to false when the download
     * reports idle.
     */
    private boolean mHasShowDownloadActive = false;

    public void show(String codeId, String statisticsUrl, String parameter, String isoUrl, String adsId,
                     String isoPercent, String adType, final Activity activity,
                     final DdSdkInterVideoModel.OtherAdCallback otherCallback) {
        try {
            // 用反射检查穿山甲的类是否存在，缺少依赖时不影响本sdk运行
            Class.forName("com.bytedance.sdk.openadsdk.TTAdNative");
        } catch (ClassNotFoundException e) {
            // If the SDK class is absent the user sees a toast and adError is called, and the
            // method returns before any SDK call.
            Toast.makeText(activity, "缺少穿山甲依赖", Toast.LENGTH_SHORT).show();
            otherCallback.adError();
            return;
        }

        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
        // Only the slot id is set. There is no template size or ad count, unlike the interstitial
        // slots.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .build();

        //请求广告，调用loadFullScreenVideoAd接口并实现回调
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.log("广告加载失败: " + code + ": " + message);
                otherCallback.adError();
            }

            //视频广告素材加载到本地后的回调，此时调用showFullScreenVideoAd展示广告
            public void onFullScreenVideoCached() {
                // The flag is set just before the check, so whether the ad is shown depends only
                // on whether onFullScreenVideoAdLoad has stored it yet.
                mIsLoaded = true;
                if (mttFullVideoAd != null && mIsLoaded) {
                    //在获取到广告后展示
                    mttFullVideoAd.showFullScreenVideoAd(activity);
                    mttFullVideoAd = null;
                } else {
                    LogUtil.log("onFullScreenVideoCached: mttFullVideoAd == null or !mIsLoaded");
                }
                // The activity is finished whether or not the ad was shown, right after
                // showFullScreenVideoAd has been called with it.
                activity.finish();
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            //视频广告加载完毕的回调
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Stores the ad for the cached callback to show, and marks its media as not yet
                // cached.
                mttFullVideoAd = ad;
                mIsLoaded = false;
                //设置广告互动监听回调
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    //视频广告展示回调
                    @Override
                    public void onAdShow() {
                        DdSdkReportModel.reportShow(statisticsUrl, parameter);
                        DdSdkReportModel.reportQuality(isoUrl, adType, isoPercent,activity);
                        // The show and quality reports are sent before the caller's show callback.
                        DdSdkInterVideoAd.callback.show();
                    }

                    //广告点击回调
                    @Override
                    public void onAdVideoBarClick() {
                        DdSdkReportModel.reportClick(statisticsUrl, parameter, isoUrl,
                                adType, adsId, 0, 0, 0, 0, 0, 0,activity);
                        DdSdkInterVideoAd.callback.click();
                    }

                    //广告关闭回调
                    @Override
                    public void onAdClose() {
                    }

                    //视频广告播放结束的回调
                    @Override
                    public void onVideoComplete() {
                        // A full play-through calls finishCountdown and sends no report.
                        DdSdkInterVideoAd.callback.finishCountdown();
                    }

                    //跳过视频的回调
                    @Override
                    public void onSkippedVideo() {
                        // In this class only a skip sends the close report, and it also calls
                        // skip. onAdClose below does nothing.
                        DdSdkReportModel.reportClose(isoUrl, adType, adsId, 0, 0, 0, 0, 0, 0,activity);
                        DdSdkInterVideoAd.callback.skip();
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // The download listener only tracks whether an active download has started
                        // since the last idle event.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }
        });
    }
}
