/*
 * Loads a rewarded video ad for a slot id, shows it once its media is cached and then finishes the
 * host activity. show checks that the SDK classes are present, builds a loader from the
 * application context and requests the ad. onRewardVideoAdLoad stores the ad and attaches its
 * listeners, and the no-argument onRewardVideoCached shows it. Load and playback errors go to the
 * passed otherCallback. Show, click, reward and skip go to DdSdkReportModel and to the static
 * DdSdkRewardAd.callback, and every report uses the type code "24".
 */
package com.bridelix.ddsdk.csj;

import android.app.Activity;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bridelix.ddsdk.ad.DdSdkRewardAd;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkRewardModel;
import com.bridelix.ddsdk.util.LogUtil;

public class DdSdkCsjRewardAd {
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * False from load until the media is cached, then true.
     */
    private boolean mIsLoaded = false;
    /**
     * True after the first active-download event, and back to false when the download reports
     * idle.
     */
    private boolean mHasShowDownloadActive = false;

    public void show(String codeId, String statisticsUrl, String parameter, String isoUrl, String adsId,
                     String isoPercent, final Activity activity,
                     final DdSdkRewardModel.OtherAdCallback otherCallback) {
        try {
            // 用反射检查穿山甲的类是否存在，缺少依赖时不影响本sdk运行
            Class.forName("com.bytedance.sdk.openadsdk.TTAdNative");
        } catch (ClassNotFoundException e) {
            // If the SDK class is absent, a toast and adError replace the ad, and no SDK call is
            // made.
            Toast.makeText(activity, "缺少穿山甲依赖", Toast.LENGTH_SHORT).show();
            otherCallback.adError();
            return;
        }

        //创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
        // The slot carries only the id. The reward itself is settled through onRewardVerify below.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) // 广告位id
                .build();
        //请求广告，调用loadRewardVideoAd接口并实现回调
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtil.log("csj onError");
                LogUtil.log("广告加载失败: " + code + ": " + message);
                // A load failure is only logged and passed on, and no report is sent.
                otherCallback.adError();
            }

            //视频资源缓存到本地的回调，在此展示广告
            @Override
            public void onRewardVideoCached() {
                LogUtil.log("csj onRewardVideoCached 1");
                // Set just before the check, so showing depends only on whether
                // onRewardVideoAdLoad has already stored the ad.
                mIsLoaded = true;
                if (mttRewardVideoAd != null && mIsLoaded) {
                    //在获取到广告后展示
                    mttRewardVideoAd.showRewardVideoAd(activity);
                    mttRewardVideoAd = null;
                } else {
                    LogUtil.log("onRewardVideoCached: mttRewardVideoAd == null or !mIsLoaded");
                }
                // The host activity is finished whether or not the ad was shown.
                activity.finish();
            }

            //视频广告素材加载到本地的回调
            @SuppressWarnings("deprecation")
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // This variant only logs. Showing is driven by the no-argument callback above.
                LogUtil.log("csj onRewardVideoCached 2");
            }

            //视频广告加载完毕，广告内容准备好的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtil.log("csj onRewardVideoAdLoad");
                // Clears the cached flag, then stores the new ad for onRewardVideoCached to show.
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil.log("csj onAdShow");
                        // The show and quality reports are sent before the caller's show callback.
                        DdSdkReportModel.reportShow(statisticsUrl, parameter);
                        DdSdkReportModel.reportQuality(isoUrl, "24", isoPercent,activity);
                        DdSdkRewardAd.callback.show();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.log("csj onAdVideoBarClick");
                        DdSdkReportModel.reportClick(statisticsUrl, parameter, isoUrl,
                                "24", adsId, 0, 0, 0, 0, 0, 0,activity);
                        DdSdkRewardAd.callback.click();
                    }

                    @Override
                    public void onAdClose() {
                        // Closing only logs. The close report is sent on skip instead.
                        LogUtil.log("csj onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.log("csj onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        LogUtil.log("csj onVideoError");
                        // This can fire after the ad has loaded or shown, so the caller may get
                        // adError mid-playback.
                        otherCallback.adError();
                    }

                    //激励验证的回调
                    @Override
                    public void onRewardVerify(boolean verify, int amount, String rewardName, int errorCode, String errorMsg) {
                        LogUtil.log("csj onRewardVerify");
                        // The reward is granted only when verify is true, and amount and
                        // rewardName are not passed on. A failed check is only logged with its
                        // error code and message, and the caller is not told.
                        if (verify) {
                            //验证通过，发放奖励
                            DdSdkRewardAd.callback.reward();
                            LogUtil.log("激励验证通过，发放奖励");
                        } else {
                            LogUtil.log("激励验证不通过，错误码 "
                                    + errorCode + ", 错误信息: " + errorMsg);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtil.log("csj onSkippedVideo");
                        // Here the caller's skip callback runs before the close report, the
                        // reverse of the order used for interstitial video.
                        DdSdkRewardAd.callback.skip();
                        DdSdkReportModel.reportClose(isoUrl, "24", adsId, 0, 0, 0, 0, 0, 0,activity);
                    }
                });
                // The download listener only keeps mHasShowDownloadActive up to date.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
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
        });
    }
}
