/*
 * Shows the interstitial dialog and keeps the host callback in a static field where other code can
 * reach it.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;

import com.bridelix.ddsdk.dialog.DdSdkInterDialog;

public class DdSdkInterAd {

    public static Callback callback;

    public interface Callback {

        void error(String error);

        void show();

        void click();

        void close();
    }

    /**
     * Each call replaces the static callback, so only the latest caller's hooks are held.
     */
    public static void show(Activity ac, float margin, Callback callback) {
        DdSdkInterAd.callback = callback;
        DdSdkInterDialog.init(margin).show(ac.getFragmentManager(), "");
    }
}
