/*
 * Holds the SDK's settings and readiness flags as static fields and sets everything up from a
 * DDSDK object. init stops at the first missing user id, app id, app key or Application. Otherwise
 * it stores the values and sets up HTTP, preferences, Fresco, the optional third-party ad SDKs and
 * a gyroscope listener. Permissions are either marked done at once or left to a permission screen
 * started after one second. The splash ad reads isPermissionFinish and isInitThirdPartySDKOk
 * before it requests an ad.
 */
package com.bridelix.ddsdk.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.qq.e.comm.managers.GDTADManager;
import com.bridelix.ddsdk.activity.DdSdkPermissionAc;
import com.bridelix.ddsdk.bean.DDSDK;
import com.bridelix.ddsdk.csj.TTAdManagerHolder;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.SPUtil;
import com.bridelix.ddsdk.util.ZkkUtil;

import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class DdSdkHelper {
    public static String version = "4.1.11", userId = "", appId = "", appKey = "";
    public static Application app;
    // 陀螺仪最近一次的三轴数值
    public static String x = "0", y = "0", z = "0";
    /**
     * Shared flags that all start false; isInit becomes true only once init gets past every check.
     */
    public static boolean isShowLog = false, isCustomRequestPermission, isPermissionFinish, isInitThirdPartySDKOk, isHaveThirdPartySDK, isInit, isNewCsjAd;

    public static void init(DDSDK ddsdk) {
        // Each missing value logs and returns before any state changes, so isInit stays false.
        if (ddsdk.getUserId() == null) {
            LogUtil.log("未设置 DDSDK userId");
            return;
        }
        if (ddsdk.getAppId() == null) {
            LogUtil.log("未设置 DDSDK appId");
            return;
        }
        if (ddsdk.getAppKey() == null) {
            LogUtil.log("未设置 DDSDK appKey");
            return;
        }
        if (ddsdk.getApp() == null) {
            LogUtil.log("未设置 DDSDK Application");
            return;
        }

        userId = ddsdk.getUserId();
        appId = ddsdk.getAppId();
        appKey = ddsdk.getAppKey();
        app = ddsdk.getApp();
        isShowLog = ddsdk.isShowLog();
        isNewCsjAd = ddsdk.isNewCsjAd();

        // OkGo, SPUtil and Fresco all take app, so the fields must be assigned before these calls.
        initOkGo();
        // 初始化 SPUtil
        SPUtil.init(app);

        //初始化 fresco
        Fresco.initialize(app);

        checkIsHaveThirdPartySDK(ddsdk);

        initSensorManager();
        isCustomRequestPermission = ddsdk.isCustomRequestPermission();
        //如果是自主开启权限检测，那么直接调用 sdk 的 zkk 内部方法
        if (isCustomRequestPermission) {
            ZkkUtil.init();
            AGUtil.init();
            // Marks permissions as done at once, so the splash ad can go ahead as soon as
            // third-party setup is also flagged.
            isPermissionFinish = true;
        } else {
            // 延迟 1 秒启动权限申请页面
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(app, DdSdkPermissionAc.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            }, 1000);
        }

        LogUtil.log("DdSDK 初始化成功");
        isInit = true;
    }

    /**
     * 初始化 OkGo
     */
    private static void initOkGo() {
        // Logs full request and response bodies under the DdSdkLog tag for every OkGo request.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("DdSdkLog");        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        OkGo.getInstance().init(app).setOkHttpClient(builder.build());
    }

    /**
     * 检测是否存在第三方库，存在则初始化
     *
     * @param ddsdk SDK 配置
     */
    private static void checkIsHaveThirdPartySDK(DDSDK ddsdk) {
        // Each SDK is set up only if its app id is present and its class loads.
        // isHaveThirdPartySDK becomes true if either one succeeds.
        if (ddsdk.getCsjAppId() != null) {
            //串行三方sdk初始化
            try {
                Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
                TTAdManagerHolder.init(app, ddsdk.getCsjAppId());
                isHaveThirdPartySDK = true;
            } catch (ClassNotFoundException e) {
                LogUtil.log("缺少穿山甲依赖，穿山甲将不会运作");
            }
        } else {
            LogUtil.log("未设置 DDSDK 穿山甲 AppId，穿山甲将不会运作");
        }

        if (ddsdk.getGdtAppId() != null) {
            //串行三方sdk初始化
            try {
                Class.forName("com.qq.e.comm.managers.GDTADManager");
                GDTADManager.getInstance().initWith(app, ddsdk.getGdtAppId());
                isHaveThirdPartySDK = true;
            } catch (ClassNotFoundException e) {
                LogUtil.log("缺少广点通依赖");
            }
        } else {
            LogUtil.log("未设置 DDSDK 广点通 AppId，广点通将不会运作");
        }
    }

    /**
     * 初始化陀螺仪变量对象
     */
    private static void initSensorManager() {
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                float[] values = sensorEvent.values;
                // Values (0.05, 0.05, 0.05) give a magnitude of about 0.087, which is not above
                // 0.1, so x, y and z keep their last values. Values (0.2, 0.1, 0) give about
                // 0.224, which updates them.
                float magnitude = (float) Math.sqrt(values[0] * values[0] + values[1] * values[1]
                        + values[2] * values[2]);
                if (magnitude > 0.1) {
                    x = "" + values[0];
                    y = "" + values[1];
                    z = "" + values[2];
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        }, gyroscope, SensorManager.SENSOR_DELAY_NORMAL);
    }
}
