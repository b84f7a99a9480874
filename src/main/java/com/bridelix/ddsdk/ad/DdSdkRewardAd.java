/*
 * Opens the reward ad activity and hands it the caller's callback through a static field.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.content.Intent;

import com.bridelix.ddsdk.activity.DdSdkRewardAc;

public class DdSdkRewardAd {

    /**
     * Holds one callback at a time, and each show call replaces the previous one before it starts
     * the activity.
     */
    public static DdSdkRewardCallback callback;

    public static void show(Activity ac, DdSdkRewardCallback callback){
        DdSdkRewardAd.callback = callback;
        Intent intent=new Intent(ac,DdSdkRewardAc.class);
        ac.startActivity(intent);
    }

    public interface DdSdkRewardCallback {
        //开始展示窗口
        void show();
        //窗口展示失败
        void error(String error);
        //点击
        void click();
        //跳过
        void skip();
        //获取奖励
        void reward();
    }
}
