/*
 * Opens the splash video ad activity and hands it the caller's callback through a static field.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.content.Intent;

import com.bridelix.ddsdk.activity.DdSdkSplashVideoAc;

public class DdSdkSplashVideoAd {

    /**
     * Only one callback is kept, and a later show call replaces it before the activity starts.
     */
    public static DdSdkSplashVideoCallback callback;

    public static void show(Activity ac, DdSdkSplashVideoCallback callback){
        DdSdkSplashVideoAd.callback = callback;
        Intent intent=new Intent(ac,DdSdkSplashVideoAc.class);
        ac.startActivity(intent);
    }

    public interface DdSdkSplashVideoCallback {
        //开始展示窗口
        void show();
        //窗口展示失败
        void error(String error);
        //点击
        void click();
        //跳过
        void skip();
        //完成，如果正规投放则可以进入下一个activity
        void finishCountdown();
    }
}
