/*
 * Writes debug messages to Logcat under the tag DdSdkLog, only when DdSdkHelper.isShowLog is true.
 */
package com.bridelix.ddsdk.util;

import android.util.Log;

import com.bridelix.ddsdk.base.DdSdkHelper;

public class LogUtil {
    private static final String TAG = "DdSdkLog";

    /**
     * 打Log
     *
     * @param log 要打印的log
     */
    public static void log(String log) {
        if (DdSdkHelper.isShowLog) {
            Log.d(TAG, log);
        }
    }
}
