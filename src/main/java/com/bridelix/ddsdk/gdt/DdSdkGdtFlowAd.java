/*
 * Loads one native express ad through the com.qq.e ads SDK into a FrameLayout supplied by the
 * caller, and turns the SDK's events into caller callbacks and report calls. show first checks
 * that the SDK classes are present. It then builds a listener, creates the loader, sets the video
 * options and asks for a single ad; everything after that runs inside the listener. The
 * nativeExpressADView field keeps the view that is on screen across loads on the same instance, so
 * the next load can destroy it. Both a failed load and a failed render go to
 * otherAdCallback.adError.
 */
package com.bridelix.ddsdk.gdt;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.bridelix.ddsdk.ad.DdSdkFlowAd;
import com.bridelix.ddsdk.bean.FlowBean;
import com.bridelix.ddsdk.model.DdSdkFlowAdModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

import java.util.List;

public class DdSdkGdtFlowAd {
    /**
     * Loader created anew on every show call; its listener is bound at construction.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * View currently placed in the container; each successful load destroys and replaces it.
     */
    private NativeExpressADView nativeExpressADView;

    /**
     * Returns nothing; results arrive later through the listener. url and entityId feed the show
     * and click reports, isoUrl and percentage the quality report, adsId only the click report,
     * and the first item of bean's data holds the click flag.
     */
    public void show(final String posId, final String url, final String entityId, final String isoUrl, final String adsId, final String percentage,
                     final FrameLayout container, final Activity activity, final DdSdkFlowAd.FlowCallback callback,
                     final FlowBean bean, final DdSdkFlowAdModel.OtherAdCallback otherAdCallback) {
        // Probes for a class from the SDK so that a missing SDK jar is caught here. The method
        // then shows a short toast, reports adError and returns before any other SDK class is
        // touched.
        try {
            Class.forName("com.qq.e.ads.splash.SplashAD");
        } catch (ClassNotFoundException e) {
            Toast.makeText(activity, "缺少广点通依赖", Toast.LENGTH_SHORT).show();
            otherAdCallback.adError();
            return;
        }
        // Width follows the container; the ad decides its own height.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                LogUtil.log("广告数据加载成功");
                // The old view is destroyed before the field is overwritten, because after that
                // nothing references it.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                // The container may have been emptied by an earlier close, so it is made visible
                // and cleared, leaving only the new ad in it.
                if (container.getVisibility() != View.VISIBLE) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                // Only the first item is used, matching the single ad requested by loadAD(1).
                nativeExpressADView = adList.get(0);
                container.addView(nativeExpressADView);
                // The view is attached before rendering; the outcome comes back through
                // onRenderSuccess or onRenderFail.
                nativeExpressADView.render();
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                LogUtil.log("广告渲染失败");
                // A render failure is handled the same way as a failed load, by handing off to
                // adError.
                otherAdCallback.adError();
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                LogUtil.log("广告渲染成功");
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                LogUtil.log("广告曝光");
                // Exposure, not loading or rendering, is what triggers callback.show and the show
                // and quality reports, tagged "19".
                callback.show();
                DdSdkReportModel.reportFlowShow(url, entityId);
                DdSdkReportModel.reportQuality(isoUrl, "19", percentage, activity);
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                LogUtil.log("广告点击");
                // The first item's clicked flag is set after the first report, so only the first
                // click is reported.
                if (!bean.getData().get(0).isClicked()) {
                    DdSdkReportModel.reportFlowClick(url, entityId, isoUrl, "19", adsId, 0, 0, 0, 0, 0, 0, activity);
                    bean.getData().get(0).setClicked(true);
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                LogUtil.log("广告关闭");
                // Tells the caller, then empties the container; the field keeps the view until the
                // next load destroys it.
                callback.flowClose();
                container.removeAllViews();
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
                // A failed load goes to adError, the same path the missing-SDK case takes.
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
        // Requests exactly one ad; video options must already be set at this point.
        nativeExpressAD.loadAD(1);
    }
}
