/*
 * Loads a full-screen video ad from the openadsdk library and plays it once its video has been
 * cached. show() creates a loader and requests the ad. On load, it stores the ad in mttFullVideoAd
 * and attaches interaction and download listeners. The no-argument onFullScreenVideoCached then
 * shows the stored ad on the given activity, clears the field and finishes that activity. Show,
 * click, completion and skip events are reported through DdSdkReportModel and passed to the static
 * DdSdkSplashVideoAd.callback, which has to be set before the ad plays. A missing SDK and load
 * errors go to otherAdCallback.adError().
 */
package com.bridelix.ddsdk.csj;

import android.app.Activity;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bridelix.ddsdk.ad.DdSdkSplashVideoAd;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkSplashVideoModel;
import com.bridelix.ddsdk.util.LogUtil;

public class DdSdkCsjSplashVideoAd {

    private TTAdNative mTTAdNative;
    private boolean mIsLoaded = false;
    /**
     * Carries the loaded ad from the load callback to the cache callback. It is set to null after
     * showing, so a second cache callback logs instead of showing it again.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Flipped by the download listener and reset by onIdle; nothing else reads it.
     */
    private boolean mHasShowDownloadActive = false;

    public void show(final String csjCodeId, final String statisticsUrl, final String parameter, final String isoUrl,
                     final String adsId, final String isoPercent, final String ft,
                     final Activity activity, final DdSdkSplashVideoModel.OtherAdCallback otherAdCallback) {
        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdNative");
        } catch (ClassNotFoundException e) {
            Toast.makeText(activity, "缺少穿山甲依赖", Toast.LENGTH_SHORT).show();
            otherAdCallback.adError();
            return;
        }
        // Built from the application context; the activity itself is used later for showing the
        // ad, for reports and for finishing.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
        // The request carries only the code id, with no image size.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(csjCodeId).build();
        // No time limit is passed here, so onError is the only failure path this listener has.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.log("广告加载失败: " + code + ": " + message);
                otherAdCallback.adError();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                mttFullVideoAd = ttFullScreenVideoAd;
                // The ad is not treated as ready until its video is cached in the callback below.
                mIsLoaded = false;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        //曝光事件上报
                        DdSdkReportModel.reportShow(statisticsUrl, parameter);
                        //关注度上报
                        DdSdkReportModel.reportQuality(isoUrl, ft, isoPercent, activity);
                        DdSdkSplashVideoAd.callback.show();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        //点击事件上报
                        DdSdkReportModel.reportClick(statisticsUrl, parameter, isoUrl, ft, adsId, 0, 0, 0, 0, 0, 0, activity);
                        DdSdkSplashVideoAd.callback.click();
                    }

                    // Closing forwards nothing, so completion and skip are the only endings the
                    // callback receives.
                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                        // Natural completion ends the countdown without a close report.
                        DdSdkSplashVideoAd.callback.finishCountdown();
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Only a skip produces a close report, sent before the callback's skip()
                        // is called.
                        DdSdkReportModel.reportClose(isoUrl, ft, adsId, 0, 0, 0, 0, 0, 0, activity);
                        DdSdkSplashVideoAd.callback.skip();
                    }
                });
                // This listener is attached whatever the ad's interaction type, unlike the splash
                // ad's.
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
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

            // The one-argument cached overload is left empty; playback is driven only by the
            // no-argument overload below.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached() {
                mIsLoaded = true;
                if (mttFullVideoAd != null) {
                    // Shows the ad stored at load time on the caller's activity.
                    mttFullVideoAd.showFullScreenVideoAd(activity);
                    mttFullVideoAd = null;
                } else {
                    LogUtil.log("onFullScreenVideoCached: mttFullVideoAd == null or !mIsLoaded");
                }
                // The activity is finished whether or not an ad was shown.
                activity.finish();
            }
        });
    }
}
