// Plain stand-in for the CSJ ad SDK's download-lib holder (com.ss.android.downloadlib.addownload.j): getContext() is
// the context given to TTAdSdk.init, e().a(context, permission) asks the platform whether it is granted.
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class j {

    private static final j INSTANCE = new j();
    private static Context sContext;

    /** Called by the TTAdSdk stand-in's init. */
    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static j e() {
        return INSTANCE;
    }

    public boolean a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
