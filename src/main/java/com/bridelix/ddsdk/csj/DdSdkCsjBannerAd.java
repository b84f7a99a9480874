/*
 * Loads a banner express ad from the ad SDK into the given container and connects its events to
 * the host callbacks and report calls. show() first checks that the SDK class can be found, then
 * builds an ad slot and requests banner ads. In the load callback it attaches interaction, dislike
 * and (for download ads) download listeners to the first ad before calling render(). Every failure
 * path (missing SDK, load error, empty result, render failure) ends in otherAdCallback.adError().
 * A successful render puts the rendered view into the container, and show events trigger
 * callback.show() plus the show and quality reports.
 */
package com.bridelix.ddsdk.csj;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bridelix.ddsdk.ad.DdSdkFlowAd;
import com.bridelix.ddsdk.bean.FlowBean;
import com.bridelix.ddsdk.model.DdSdkFlowAdModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

import java.util.List;

public class DdSdkCsjBannerAd {
    /**
     * Loader taken from the shared holder for the given activity; replaced on every show() call.
     */
    private TTAdNative mTTAdNative;
    /**
     * First ad of the most recent load; overwritten whenever a new load returns.
     */
    private TTNativeExpressAd mTTAd;

    public void show(String codeId, String statisticsUrl, String parameter, String isoUrl, String adsId, String isoPercent,
                     FrameLayout expressContainer, Activity ac, DdSdkFlowAd.FlowCallback callback, FlowBean bean, DdSdkFlowAdModel.OtherAdCallback otherAdCallback) {

        //检查是否集成了穿山甲SDK
        try {
            // Looking the class up by name makes a build without the ad SDK fail here with
            // ClassNotFoundException, so the host still gets adError() and the SDK calls below are
            // never reached.
            Class.forName("com.bytedance.sdk.openadsdk.TTAdNative");
        } catch (ClassNotFoundException e) {

            Toast.makeText(ac, "缺少穿山甲依赖", Toast.LENGTH_SHORT).show();
            otherAdCallback.adError();
            return;
        }
        mTTAdNative = TTAdManagerHolder.get().createAdNative(ac);
        // Clears any earlier ad view before the request, so a failed load leaves the container
        // empty rather than showing the previous ad.
        expressContainer.removeAllViews();

        // Asks for up to 3 ads at an accepted size of 420 by 50 dp; only the first returned ad is
        // used below.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                //模版广告需要设置期望个性化模版广告的大小,单位dp
                .setAdCount(3)
                .setExpressViewAcceptedSize(420, 50)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            //加载失败会回调
            @Override
            public void onError(int code, String message) {
                // Clearing on failure ensures nothing from this request is left in the container
                // before adError() hands control back to the host.
                expressContainer.removeAllViews();
                LogUtil.log("穿山甲 onError: " + code + " " + message);
                otherAdCallback.adError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // An empty or null result is a miss, so adError lets the host fall back.
                if (ads == null || ads.size() == 0) {
                    otherAdCallback.adError();
                    return;
                }
                // Any further ads in the list are ignored.
                mTTAd = ads.get(0);
                // 30 * 1000 = 30000 ms, so the slide interval is 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    //点击回调
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtil.log("广告被点击");

                        // The first data item's clicked flag is set after the first report, so a
                        // repeat click is not reported again.
                        if (!bean.getData().get(0).isClicked()) {
                            DdSdkReportModel.reportFlowClick(statisticsUrl, parameter, isoUrl, "19", adsId, 0, 0, 0, 0, 0, 0, ac);
                            bean.getData().get(0).setClicked(true);
                        }
                    }

                    //展示回调
                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtil.log("广告展示");
                        // Unlike the click report, this callback and both reports are not guarded
                        // by a flag and run on every show event.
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
                        //模版渲染成功后，展示广告Banner的ExpressView
                        expressContainer.removeAllViews();
                        // Removing first keeps exactly one view, the newly rendered one, in the
                        // container.
                        expressContainer.addView(view);
                    }

                });
                mTTAd.setDislikeCallback(ac, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Choosing a dislike reason tells the host the ad was closed and empties
                        // the container; onShow and onCancel do nothing.
                        callback.flowClose();
                        expressContainer.removeAllViews();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                //如果为直接下载类型（交互类型 4），设置下载监听
                if (mTTAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // Every method of this listener is empty, so download progress is received but
                    // not acted on.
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
                }
                // The listeners are all attached before render(), so the render result reaches
                // onRenderSuccess or onRenderFail above.
                mTTAd.render();//调用render开始渲染广告
            }
        });
    }


}
