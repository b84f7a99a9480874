/*
 * Loads one splash ad from the openadsdk library for the given code id and, once it arrives, puts
 * its view inside the supplied container. Control runs from show() into loadSplashAd and then into
 * one of three SplashAdListener callbacks. Load errors, timeouts, a null ad and a missing
 * container or finishing activity each lead to otherAdCallback.adError(). After a successful load,
 * show, click, skip and countdown-end events from the ad are reported through DdSdkReportModel and
 * passed on to the CountdownCallback. The only field is the ad loader, which is replaced on every
 * call.
 */
package com.bridelix.ddsdk.csj;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bridelix.ddsdk.ad.DdSdkSplashAd;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkSplashAdModel;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

public class DdSdkCsjSplashAd {

    /**
     * Loader created fresh on every show() call from the shared ad manager and used only inside
     * that call.
     */
    private TTAdNative mTTAdNative;

    /**
     * TTAdManagerHolder must have finished a successful init first, because get() throws a
     * RuntimeException otherwise and nothing here catches it.
     */
    public void show(final String csjCodeId, final String statisticsUrl, final String parameter, final String isoUrl,
                     final String adsId, final String isoPercent, final FrameLayout splashContainer,
                     final Activity activity, final DdSdkSplashAd.CountdownCallback callback, final DdSdkSplashAdModel.OtherAdCallback otherAdCallback) {
        // Looks the SDK class up by name so a missing dependency is reported through a toast and
        // adError() before any SDK method is called.
        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdNative");
        } catch (ClassNotFoundException e) {
            Toast.makeText(activity, "缺少穿山甲依赖", Toast.LENGTH_SHORT).show();
            otherAdCallback.adError();
            return;
        }
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        // Requests creative sized to the width and height that ToolsUtil reports for this
        // activity.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(csjCodeId).setImageAcceptedSize(ToolsUtil.getWidth(activity), ToolsUtil.getHeight(activity)).build();
        // The 5000 is the load time limit in milliseconds given to the SDK; if it runs out,
        // onTimeout runs instead of onSplashAdLoad.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.log("穿山甲广告加载错误: " + code + ": " + message);
                otherAdCallback.adError();
            }

            @Override
            public void onTimeout() {
                LogUtil.log("穿山甲广告加载超时");
                otherAdCallback.adError();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                LogUtil.log("开屏穿山甲广告请求成功");
                // A load callback can still carry no ad, and that case is treated like a load
                // error.
                if (ttSplashAd == null) {
                    LogUtil.log("穿山甲广告加载失败: 无穿山甲广告返回 1");
                    otherAdCallback.adError();
                    return;
                }
                View view = ttSplashAd.getSplashView();
                // The view is attached only while a container exists and the activity is not
                // finishing; otherwise the load is reported as failed.
                if (splashContainer != null && !activity.isFinishing()) {
                    // Clears earlier children so the ad view is the only content of the container.
                    splashContainer.removeAllViews();
                    splashContainer.addView(view);
                } else {
                    otherAdCallback.adError();
                    LogUtil.log("穿山甲广告加载失败: 无穿山甲广告返回 1");
                }
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtil.log("开屏穿山甲广告点击");
                        //点击事件上报
                        DdSdkReportModel.reportClick(statisticsUrl, parameter, isoUrl, "18", adsId,
                                0, 0, 0, 0, 0, 0, activity);
                        callback.click();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtil.log("开屏穿山甲广告展示");
                        //曝光事件上报
                        DdSdkReportModel.reportShow(statisticsUrl, parameter);
                        //关注度上报
                        DdSdkReportModel.reportQuality(isoUrl, "18", isoPercent, activity);
                        callback.show();
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtil.log("开屏穿山甲广告跳过");
                        // A skip sends a close report and then ends the countdown the same way a
                        // natural time-out does; onAdTimeOver below ends it without any report.
                        DdSdkReportModel.reportClose(isoUrl, "18", adsId,
                                0, 0, 0, 0, 0, 0, activity);
                        callback.finishCountdown();
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtil.log("开屏穿山甲广告倒计时结束");
                        callback.finishCountdown();
                    }
                });
                // A download listener is attached only to ads whose interaction type is a direct
                // app download; its callbacks neither report nor forward anything.
                if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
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
            }
        }, 5000);
    }
}
