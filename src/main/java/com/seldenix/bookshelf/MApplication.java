/*
 * Application entry point. In onCreate it records itself as the process-wide instance, opens the
 * private "CONFIG" preferences, initialises DdSdkHelper with the ids below, and then fixes this
 * launch's ad type through AdHelper. getInstance and getConfigPreferences return null until
 * onCreate has run. DbHelper and MBaseActivity read them, so they rely on Android creating the
 * Application before any activity.
 */
package com.seldenix.bookshelf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.DDSDK;

/**
 * The app's Application: holds the one config store and starts the ad SDK.
 */
public class MApplication extends Application {
    // DdSdk 账号、应用与第三方广告平台的 id，发布前换成自己的
    public static final String DDSDK_USER_ID = "YOUR_DDSDK_USER_ID";
    public static final String DDSDK_APP_ID = "YOUR_DDSDK_APP_ID";
    public static final String DDSDK_APP_KEY = "YOUR_DDSDK_APP_KEY";
    public static final String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
    public static final String GDT_APP_ID = "YOUR_GDT_APP_ID";

    private static MApplication instance;
    private static SharedPreferences configPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance is usable by everything that runs later in this method.
        instance = this;
        configPreferences = getSharedPreferences("CONFIG", Context.MODE_PRIVATE);
        DdSdkHelper.init(new DDSDK.Builder()
                .setApp(this)
                .setUserId(DDSDK_USER_ID)
                .setAppId(DDSDK_APP_ID)
                .setAppKey(DDSDK_APP_KEY)
                .setCsjAppId(CSJ_APP_ID)
                .setGdtAppId(GDT_APP_ID)
                .create());
        // 本次启动的广告类型：配置的 ADType 为固定类型或百分比
        AdHelper adHelper = new AdHelper();
        // The type is chosen once per process start, after the SDK init above has run.
        adHelper.setAdType(adHelper.getADType());
    }

    public static MApplication getInstance() {
        return instance;
    }

    /**
     * The app's config store ("CONFIG"), shared by the screens and AdHelper.
     */
    public static SharedPreferences getConfigPreferences() {
        return configPreferences;
    }
}
