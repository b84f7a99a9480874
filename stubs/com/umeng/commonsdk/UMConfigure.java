// Plain stand-in for Umeng analytics' setup (com.umeng.commonsdk.UMConfigure): preInit and init keep what they were
// given; nothing is collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile Context sContext;
    private static volatile String sAppKey, sChannel, sPushSecret;
    private static volatile int sDeviceType;

    public static void preInit(Context context, String appKey, String channel) {
        sContext = context.getApplicationContext();
        sAppKey = appKey;
        sChannel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        sDeviceType = deviceType;
        sPushSecret = pushSecret;
    }
}
