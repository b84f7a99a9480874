/*
 * Loads one native express feed ad from the ad SDK into the given container and connects its
 * events to the host callbacks and report calls. show() checks that the SDK class can be found,
 * clears the container, builds a one-ad slot and requests it. In the load callback it attaches
 * interaction, dislike and download listeners to the first ad and then calls render(). Load
 * errors, an empty result, render failure and a missing SDK all go to otherAdCallback.adError(). A
 * successful render places the view in the container, and each show event calls callback.show()
 * and sends the show and quality reports.
 */
package com.bridelix.ddsdk.csj;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bridelix.ddsdk.ad.DdSdkFlowAd;
import com.bridelix.ddsdk.bean.FlowBean;
import com.bridelix.ddsdk.model.DdSdkFlowAdModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

import java.util.List;

public class DdSdkCsjFlowAd {

    /**
     * Loader taken from the shared holder for the given activity; replaced on every show() call.
     */
    private TTAdNative mTTAdNative;
    /**
     * Ad returned by the most recent load; overwritten on each successful load.
     */
    private TTNativeExpressAd mTTAd;

    public void show(String codeId, String statisticsUrl, String parameter, String isoUrl, String adsId,
                     String isoPercent, FrameLayout expressContainer, Activity ac, DdSdkFlowAd.FlowCallback callback,
                     FlowBean bean, DdSdkFlowAdModel.OtherAdCallback otherAdCallback) {

        //检查是否集成了穿山甲SDK
        try {
            // Resolving the class by name turns a missing ad SDK into a ClassNotFoundException
            // caught here, so the host falls back through adError() before any SDK call.
            Class.forName("com.bytedance.sdk.openadsdk.TTAdNative");
        } catch (ClassNotFoundException e) {

            Toast.makeText(ac, "缺少穿山甲依赖", Toast.LENGTH_SHORT).show();
            otherAdCallback.adError();
            return;
        }

        mTTAdNative = TTAdManagerHolder.get().createAdNative(ac);
        // Removes whatever the container showed before, so a failed request leaves it empty.
        expressContainer.removeAllViews();

        // Requests exactly one ad with an accepted width of 400 dp, a height of 0 passed as is,
        // and load type LOAD.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setExpressViewAcceptedSize(400, 0) //模板广告期望的大小,单位dp
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        //请求广告，加载广告数据，并设置监听回调
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clears the container again so nothing from this request remains when adError()
                // hands control to the host.
                expressContainer.removeAllViews();
                LogUtil.log("穿山甲 onError: " + code + " " + message);
                otherAdCallback.adError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                LogUtil.log("穿山甲 onNativeExpressAdLoad");
                // Null and empty lists are treated alike: both are logged and reported through
                // adError().
                if (ads == null || ads.isEmpty()) {
                    LogUtil.log("穿山甲 ads == null || ads.size() == 0");
                    otherAdCallback.adError();
                    return;
                }
                // With the slot asking for one ad, the first element is the only one expected.
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    //点击回调
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtil.log("广告被点击");

                        // The first data item's clicked flag is set after the first report, so
                        // only the first click is reported.
                        if (!bean.getData().get(0).isClicked()) {
                            DdSdkReportModel.reportFlowClick(statisticsUrl, parameter, isoUrl, "19", adsId, 0, 0, 0, 0, 0, 0, ac);
                            bean.getData().get(0).setClicked(true);
                        }
                    }

                    //展示回调
                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtil.log("广告展示");
                        // The show callback and both reports have no guard flag, so they run on
                        // each show event, unlike the click report.
                        callback.show();
                        DdSdkReportModel.reportFlowShow(statisticsUrl, parameter);
                        DdSdkReportModel.reportQuality(isoUrl, "19", isoPercent, ac);

                    }

                    //渲染失败
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtil.log("渲染失败: " + msg);
                        //模版渲染失败的错误处理
                        otherAdCallback.adError();
                    }

                    //渲染成功
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogUtil.log("渲染成功");
                        //模版渲染成功后，展示广告的ExpressView
                        expressContainer.removeAllViews();
                        // Clearing before adding leaves the rendered ad as the container's only
                        // child.
                        expressContainer.addView(view);
                    }

                });
                mTTAd.setDislikeCallback(ac, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // A selected dislike reason closes the ad on the host side and empties the
                        // container; onShow and onCancel do nothing.
                        callback.flowClose();
                        expressContainer.removeAllViews();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                // Attached for every ad whatever its interaction type; all of its methods are
                // empty.
                mTTAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
                // All listeners are set before render(), so the render outcome reaches
                // onRenderSuccess or onRenderFail above.
                mTTAd.render();
            }
        });
    }
}
