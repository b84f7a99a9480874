// Plain stand-in for the CSJ ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): init answers at once,
// success() when an app id is given, fail(code, msg) when it is empty.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {

    private static TTAdManager sAdManager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (TextUtils.isEmpty(config.appId)) {
            callback.fail(-1, "empty app id");
            return;
        }
        com.ss.android.downloadlib.addownload.j.setContext(context);
        sAdManager = new TTAdManager();
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
