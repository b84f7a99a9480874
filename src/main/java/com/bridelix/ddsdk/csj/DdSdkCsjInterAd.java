/*
 * Loads one interstitial ad from the ad SDK for a slot id, shows it and passes its show, click and
 * close events both to the reporting calls and to the caller's callback. show first checks that
 * the SDK classes are present, creates a loader and then picks one of two paths from the global
 * DdSdkHelper.isNewCsjAd flag: a full-screen video ad shown as soon as it loads, or an express
 * interstitial that is rendered and shown once rendering succeeds. On both paths a load or render
 * failure calls otherCallback.adError. A successful show calls makeDdSdkInterDialogDismiss first,
 * then reports, then callback.show. The fields carry the loader and the current ad between the
 * asynchronous callbacks, and a new show call on the same instance replaces them.
 */
package com.bridelix.ddsdk.csj;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bridelix.ddsdk.ad.DdSdkInterAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.model.DdSdkInterDialogModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToastUtil;

import java.util.List;

public class DdSdkCsjInterAd {
    /**
     * Replaced on every show call; both load paths issue their request through it.
     */
    private TTAdNative mTTAdNative;
    /**
     * Holds the full-screen ad only from its load callback until showFullScreenVideoAd is called,
     * then is set back to null.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Holds the express ad from its load until after display, because onRenderSuccess reads this
     * field to show the ad.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * codeId is the ad slot id. statisticsUrl and parameter feed the show and click reports, and
     * isoUrl, adsId and isoPercent feed the quality, click and close reports. The method returns
     * at once, and all results arrive later through callback or otherCallback.
     */
    public void show(String codeId, String statisticsUrl, String parameter, String isoUrl, String adsId,
                     String isoPercent, final Activity activity,
                     final DdSdkInterAd.Callback callback, DdSdkInterDialogModel.OtherInterCallback otherCallback) {
        // The check runs before any SDK call. If the class is absent the user sees a toast,
        // adError tells the caller this source failed, and the method returns without touching the
        // SDK.
        try {
            // 用反射检查穿山甲的类是否存在，缺少依赖时不影响本sdk运行
            Class.forName("com.bytedance.sdk.openadsdk.TTAdNative");
        } catch (ClassNotFoundException e) {
            Toast.makeText(activity, "缺少穿山甲依赖", Toast.LENGTH_SHORT).show();
            otherCallback.adError();
            return;
        }

        // The activity itself is passed here, and it is also the host the ad is later shown on.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);

        // The flag is read on each call, so a change takes effect on the next show.
        if (DdSdkHelper.isNewCsjAd) loadNewInterAd(codeId, statisticsUrl, parameter, isoUrl, adsId, isoPercent, activity, callback, otherCallback);
        else loadClassicInterAd(codeId, statisticsUrl, parameter, isoUrl, adsId, isoPercent, activity, callback, otherCallback);
    }


    /**
     * The new path requests a full-screen video ad and shows it straight from
     * onFullScreenVideoAdLoad, without waiting for the cached callback.
     */
    private void loadNewInterAd(String codeId, String statisticsUrl, String parameter, String isoUrl, String adsId,
                                String isoPercent, final Activity activity,
                                final DdSdkInterAd.Callback callback, final DdSdkInterDialogModel.OtherInterCallback otherCallback) {

        // LOAD marks this as a request made for immediate display. The 300x450 dp size applies
        // only to express templates.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(300f, 450f)//期望模板广告view的size,单位dp
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot,  new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.log("加载穿山甲插屏广告错误: " + code + ": " + message);
                // No report is sent on a load error; only otherCallback hears of it, so the caller
                // can try another source.
                otherCallback.adError();
            }

            //视频广告素材加载到本地后的回调
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

            //视频广告加载完毕的回调
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Kept in the field only until the null check and show below, which clear it
                // again.
                mttFullVideoAd = ad;
                //设置广告互动监听回调
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    //视频广告展示回调
                    @Override
                    public void onAdShow() {
                        LogUtil.log("穿山甲插屏广告展示");
                        // The caller's dialog is dismissed before the reports and before
                        // callback.show, so it is gone by the time the caller hears that the ad is
                        // showing.
                        otherCallback.makeDdSdkInterDialogDismiss();
                        // Show is reported twice: once to the statistics URL with the parameter, and
                        // once as a quality report to isoUrl with the ad proportion.
                        DdSdkReportModel.reportShow(statisticsUrl, parameter);
                        // The ad type code "16" is the same on both paths and in the click and
                        // close reports, so both paths report under one type.
                        DdSdkReportModel.reportQuality(isoUrl, "16", isoPercent,activity);
                        callback.show();
                    }

                    //广告点击回调
                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.log("穿山甲插屏广告点击");
                        // A click sends one report, carrying both the statistics and the quality
                        // data, with all six numeric arguments set to 0, and then calls
                        // callback.click.
                        DdSdkReportModel.reportClick(statisticsUrl, parameter, isoUrl,
                                "16", adsId, 0, 0, 0, 0, 0, 0,activity);
                        callback.click();
                    }

                    //广告关闭回调
                    @Override
                    public void onAdClose() {
                        LogUtil.log("穿山甲插屏广告关闭");
                        // The close report and callback.close happen only on onAdClose. Skipping
                        // or finishing the video reports nothing in this path.
                        DdSdkReportModel.reportClose(isoUrl, "16", adsId, 0, 0, 0, 0, 0, 0,activity);
                        callback.close();
                    }

                    //视频广告播放结束的回调
                    @Override
                    public void onVideoComplete() {
                    }

                    //跳过视频的回调
                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // All download events are received and ignored.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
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
                // The ad is shown with the GAME_GIFT_BONUS scene and no scene name. Clearing the
                // field afterwards leaves this instance with no reference to an ad that has
                // already been shown.
                if (mttFullVideoAd != null) {
                    mttFullVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                } else {
                    LogUtil.log("穿山甲插屏广告未加载");
                }
            }
        });
    }

    /**
     * The classic path asks for one express interstitial with a 300x450 dp template view. Display
     * waits for a successful render.
     */
    private void loadClassicInterAd(String codeId, String statisticsUrl, String parameter, String isoUrl, String adsId,
                                    String isoPercent, final Activity activity,
                                    final DdSdkInterAd.Callback callback, final DdSdkInterDialogModel.OtherInterCallback otherCallback) {

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300f, 450f) //期望模板广告view的size,单位dp
                .build();

        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            //请求广告出错时的回调
            @Override
            public void onError(int code, String message) {
                // As on the new path, a load error is only logged and passed to
                // otherCallback.adError.
                LogUtil.log("加载穿山甲插屏广告错误: " + code + ": " + message);
                otherCallback.adError();
            }

            //广告加载完毕的回调
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list is a miss, so the caller falls back to another source.
                if (ads == null || ads.size() == 0) {
                    otherCallback.adError();
                    return;
                }
                // Only the first ad is used, which matches the count of 1 set on the slot.
                mTTAd = ads.get(0);
                //设置广告互动监听回调
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                    //广告关闭的回调
                    @Override
                    public void onAdDismiss() {
                        LogUtil.log("穿山甲插屏广告关闭");
                        // The close report and callback.close are tied to onAdDismiss, the express
                        // ad's close event.
                        DdSdkReportModel.reportClose(isoUrl, "16", adsId, 0, 0, 0, 0, 0, 0,activity);
                        callback.close();
                    }

                    //广告被点击的回调
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtil.log("穿山甲插屏广告点击");
                        DdSdkReportModel.reportClick(statisticsUrl, parameter, isoUrl,
                                "16", adsId, 0, 0, 0, 0, 0, 0,activity);
                        callback.click();
                    }

                    //广告展示的回调
                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtil.log("穿山甲插屏广告展示");
                        // The order matches the new path: dialog dismissed, show and quality
                        // reports sent, then callback.show.
                        otherCallback.makeDdSdkInterDialogDismiss();
                        DdSdkReportModel.reportShow(statisticsUrl, parameter);
                        DdSdkReportModel.reportQuality(isoUrl, "16", isoPercent,activity);
                        callback.show();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is a miss, so the caller falls back to another source.
                        LogUtil.log("穿山甲插屏广告渲染失败: " + code + ": " + msg);
                        // This can come after a successful load, so the caller may get adError
                        // after the ad arrived but before anything was displayed.
                        otherCallback.adError();
                    }

                    //广告渲染成功的回调，在此展示广告
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogUtil.log("穿山甲插屏广告渲染成功");
                        // This reads the field rather than the loaded list. A second show on this
                        // instance before rendering ends would replace mTTAd, and the newer ad
                        // would then be the one shown.
                        mTTAd.showInteractionExpressAd(activity);
                    }
                });
                // Choosing a dislike reason only shows a thank-you toast. It sends no close report
                // and does not call callback.close.
                mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        ToastUtil.show("感谢您的反馈！");
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // As on the new path, download events are received and ignored.
                mTTAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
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
                if (mTTAd != null) {
                    // render returns without displaying anything. Display starts only from
                    // onRenderSuccess, and a failure goes to onRenderFail.
                    mTTAd.render();
                } else {
                    LogUtil.log("穿山甲插屏广告未加载");
                }
            }
        });
    }
}
