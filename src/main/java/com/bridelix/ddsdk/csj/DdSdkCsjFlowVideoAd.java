/*
 * Loads one native express video ad sized 480 by 280 dp from the ad SDK and hands the rendered
 * view to the host through callback.getFlowView() instead of placing it in a container. The load
 * listener is built first and passed to loadNativeExpressAd() at the end together with the slot.
 * Its load callback attaches download, interaction and dislike listeners to the first ad and calls
 * render(). A missing SDK, a load error, an empty result and render failure each call
 * otherAdCallback.adError(). Clicks are reported once per bean using its single data object, and
 * each show event triggers callback.show() and the show and quality reports.
 */
package com.bridelix.ddsdk.csj;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd;
import com.bridelix.ddsdk.bean.FlowVideoBean;
import com.bridelix.ddsdk.model.DdSdkFlowVideoModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

import java.util.List;

public class DdSdkCsjFlowVideoAd {

    /**
     * Loader taken from the shared holder for the given activity; replaced on every show() call.
     */
    private TTAdNative mTTAdNative;
    /**
     * Ad from the most recent load; overwritten on each successful load.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Becomes true on the first onDownloadActive event and is never reset in the shown code.
     */
    private boolean mHasShowDownloadActive = false;

    public void show(String codeId, String statisticsUrl, String parameter, String isoUrl, String adsId, String isoPercent,
                     Activity ac, DdSdkFlowVideoAd.FlowVideoCallback callback, FlowVideoBean bean, DdSdkFlowVideoModel.OtherAdCallback otherAdCallback) {

        //检查是否集成了穿山甲SDK
        try {
            // Resolving the class by name turns a missing ad SDK into a caught
            // ClassNotFoundException, so the host gets adError() before any SDK call is made.
            Class.forName("com.bytedance.sdk.openadsdk.TTAdNative");
        } catch (ClassNotFoundException e) {

            Toast.makeText(ac, "缺少穿山甲依赖", Toast.LENGTH_SHORT).show();
            otherAdCallback.adError();
            return;
        }

        mTTAdNative = TTAdManagerHolder.get().createAdNative(ac);

        // Defined before the slot so it can be passed to the request at the end; none of its
        // methods run until the SDK calls back.
        TTAdNative.NativeExpressAdListener adListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.log("广告加载失败: " + code + ": " + msg);
                otherAdCallback.adError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a failed load and goes to adError() without
                // logging.
                if ( ads == null || ads.size() == 0){
                    otherAdCallback.adError();
                    return;
                }
                // Only the first ad is used; the slot asks for one.
                mTTAd = ads.get(0);
                // Attached for every ad; only onDownloadActive has a body.
                mTTAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // The check makes only the first active event change the flag; later
                        // events leave it true.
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
                    public void onInstalled(String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }
                });
                //设置广告的交互回调
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Click reporting runs once: the bean's flag is set after the first click,
                        // so later clicks do nothing.
                        if (!bean.getData().isClicked()) {
                            DdSdkReportModel.reportFlowClick(statisticsUrl, parameter, isoUrl, "20", adsId, 0, 0, 0, 0, 0, 0, ac);
                            bean.getData().setClicked(true);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Impressions and the host show callback follow every show event.
                        callback.show();
                        DdSdkReportModel.reportFlowShow(statisticsUrl, parameter);
                        DdSdkReportModel.reportQuality(isoUrl, "20", isoPercent, ac);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // On render failure the host receives adError() and never a view.
                        otherAdCallback.adError();
                    }

                    // The rendered view goes to the host, which is responsible for adding it to a
                    // layout.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                        callback.getFlowView(view);
                    }
                });

                // All three dislike methods are empty, so choosing a dislike reason neither
                // removes the view nor notifies the host.
                mTTAd.setDislikeCallback(ac, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });

                // Listeners are attached before render(), so its result reaches onRenderSuccess or
                // onRenderFail.
                mTTAd.render();
            }
        };

        // One ad at an accepted size of 480 by 280 dp; the request that follows delivers its
        // result to adListener.
        AdSlot adSlot = new AdSlot.Builder()
                //个性化模板广告需要传入期望广告view的宽、高，单位dp
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(480, 280)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadNativeExpressAd(adSlot, adListener);
    }
}
