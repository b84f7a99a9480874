/*
 * Holds process-wide init state for the openadsdk library and hands out its ad manager. init()
 * starts TTAdSdk.init with a fixed configuration unless sInit is already true. sInit becomes true
 * only in the success callback, and get() throws until then, so ad loading has to wait for a
 * successful init. Both outcomes set DdSdkHelper.isInitThirdPartySDKOk.
 */
package com.bridelix.ddsdk.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.util.LogUtil;

public class TTAdManagerHolder {

    /**
     * Written by the SDK init callbacks and read by get() and doInit(); it is public, so other
     * code can also change it.
     */
    public static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String csjAppId) {
        LogUtil.log("开始初始化穿山甲");
        doInit(context, csjAppId);
    }

    private static void doInit(Context context, String csjAppId) {
        // This guard blocks a new init only after a success has been recorded; a call made while
        // an earlier init is still pending also reaches TTAdSdk.init, because sInit is set only in
        // the callback.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(csjAppId), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    sInit = true;
                    DdSdkHelper.isInitThirdPartySDKOk = true;
                    LogUtil.log("穿山甲初始化成功");
                }

                @Override
                public void fail(int code, String msg) {
                    sInit = false;
                    // On failure the ad manager stays unusable (sInit is reset), but third-party
                    // init is marked finished so ads do not wait for it.
                    DdSdkHelper.isInitThirdPartySDKOk = true;
                    LogUtil.log("穿山甲初始化失败: " + code + ": " + msg);
                }
            });
        }
    }

    private static TTAdConfig buildConfig(String csjAppId) {
        // Every setting except the app id is fixed here, including debug logging, notifications
        // and multi-process support.
        return new TTAdConfig.Builder()
                .appId(csjAppId)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //打开调试日志，可以通过日志排查问题
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(true)//是否支持多进程，true支持
                .needClearTaskReset()
                .build();
    }
}
