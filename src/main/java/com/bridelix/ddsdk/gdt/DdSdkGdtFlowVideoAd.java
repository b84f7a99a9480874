/*
 * Loads one native express ad through the com.qq.e ads SDK, like the container-based flow ad, but
 * does not place the ad itself. The loaded view is handed to callback.getFlowView, then rendered.
 * Exposure triggers callback.show and the show and quality reports tagged "20". Clicks are
 * reported once, using the flag on bean's single data object. Load and render failures go to
 * otherAdCallback.adError.
 */
package com.bridelix.ddsdk.gdt;

import android.app.Activity;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd;
import com.bridelix.ddsdk.bean.FlowVideoBean;
import com.bridelix.ddsdk.model.DdSdkFlowVideoModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

import java.util.List;

public class DdSdkGdtFlowVideoAd {
    /**
     * Loader rebuilt on every show call; the listener below is bound to it.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * Last loaded view; the next successful load on this instance destroys it first.
     */
    private NativeExpressADView nativeExpressADView;

    /**
     * Returns nothing; the view and all events reach the caller later through callback and
     * otherAdCallback.
     */
    public void show(final String posId, final String url, final String entityId, final String isoUrl, final String adsId, final String percentage,
                     final Activity activity, final DdSdkFlowVideoAd.FlowVideoCallback callback,
                     final FlowVideoBean bean, final DdSdkFlowVideoModel.OtherAdCallback otherAdCallback) {
        // Probes for an SDK class; if the SDK is absent, shows a toast, reports adError and stops
        // before touching other SDK classes.
        try {
            Class.forName("com.qq.e.ads.splash.SplashAD");
        } catch (ClassNotFoundException e) {
            Toast.makeText(activity, "缺少广点通依赖", Toast.LENGTH_SHORT).show();
            otherAdCallback.adError();
            return;
        }
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                LogUtil.log("广告数据加载成功");
                // The old view is destroyed here because overwriting the field drops the last
                // reference to it.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }

                nativeExpressADView = adList.get(0);
                // The caller gets the view before render() runs, so it can attach it; the render
                // outcome arrives later through onRenderSuccess or onRenderFail.
                callback.getFlowView(nativeExpressADView);
                nativeExpressADView.render();
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                LogUtil.log("广告渲染失败");
                // A render failure is handed off through adError, just like a failed load.
                otherAdCallback.adError();
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                LogUtil.log("广告渲染成功");
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                LogUtil.log("广告曝光");
                callback.show();
                DdSdkReportModel.reportFlowShow(url, entityId);
                DdSdkReportModel.reportQuality(isoUrl, "20", percentage, activity);
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                LogUtil.log("广告点击");
                // getData() here is a single object, not a list; its flag is set only after the
                // first report, so repeat clicks are not reported.
                if (!bean.getData().isClicked()) {
                    DdSdkReportModel.reportFlowClick(url, entityId, isoUrl, "20", adsId, 0, 0, 0, 0, 0, 0, activity);
                    bean.getData().setClicked(true);
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                // Only logged: this class never held the view in a container, so nothing is
                // removed here.
                LogUtil.log("广告关闭");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                LogUtil.log("点击离开应用");
            }

            public void onADOpenOverlay(NativeExpressADView adView) {
                LogUtil.log("广告展开遮盖");
            }

            public void onADCloseOverlay(NativeExpressADView adView) {
                LogUtil.log("广告关闭遮盖");
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.log("广告加载失败:" + adError.getErrorMsg());
                otherAdCallback.adError();
            }
        };

        nativeExpressAD = new NativeExpressAD(activity, adSize, posId, listener);

        // 设置视频参数
        VideoOption.Builder videoBuilder = new VideoOption.Builder();
        // 视频自动播放策略
        videoBuilder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
        // 自动播放时静音
        videoBuilder.setAutoPlayMuted(true);
        // 详情页不静音
        videoBuilder.setDetailPageMuted(false);

        VideoOption videoOption = videoBuilder.build();
        // 设置广告视频相关的参数
        nativeExpressAD.setVideoOption(videoOption);
        nativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
        // Requests a single ad after the video options are in place; onADLoaded uses the first
        // entry.
        nativeExpressAD.loadAD(1);
    }
}
