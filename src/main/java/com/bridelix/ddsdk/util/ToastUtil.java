/*
 * Shows short toasts with the application context from DdSdkHelper.app, for a given message or for
 * one of two fixed error texts.
 */
package com.bridelix.ddsdk.util;

import android.widget.Toast;

import com.bridelix.ddsdk.base.DdSdkHelper;

public class ToastUtil {
    private static Toast toast;

    /**
     * 显示toast
     *
     * @param msg 要显示的内容
     */
    public static void show(String msg) {
        // Cancelling the previous toast first makes a new message replace the one on screen
        // instead of queueing behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(DdSdkHelper.app, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示数据解析错误
     */
    public static void handleError() {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(DdSdkHelper.app, "数据解析出错，请重试", Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示网络请求失败
     */
    public static void netError() {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(DdSdkHelper.app, "连接服务器失败，请检查网络连接", Toast.LENGTH_SHORT);
        toast.show();
    }


}
