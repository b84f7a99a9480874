/*
 * Starts the DdSdkInterVideoAc activity and keeps the host callback in a static field for that
 * activity to use.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.content.Intent;

import com.bridelix.ddsdk.activity.DdSdkInterVideoAc;

public class DdSdkInterVideoAd {
    public static DdSdkInterVideoCallback callback;

    /**
     * The callback is stored before startActivity, so it is already set when the activity starts;
     * a later call replaces it.
     */
    public static void show(Activity ac, DdSdkInterVideoCallback callback) {
        DdSdkInterVideoAd.callback = callback;
        ac.startActivity(new Intent(ac, DdSdkInterVideoAc.class));
    }

    public interface DdSdkInterVideoCallback {
        void error(String error);

        void show();

        void skip();

        void click();

        void finishCountdown();
    }
}
