// Plain stand-in for the GDT ad SDK (com.qq.e): the window in which its interstitial, full-screen and reward ads
// open, as the CSJ stand-in's window does but in GDT's colour, plus the load answer; the plain "AD" view, the
// once-on-screen exposure and the 5 s countdown come from the CSJ stand-in.
package com.qq.e.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.CsjStandInActivity;
import com.qq.e.comm.util.AdError;

public class GdtStandInActivity extends CsjStandInActivity {

    /** A loaded stand-in ad may be shown for 30 minutes. */
    public static final long VALID_MS = 30 * 60 * 1000L;

    public static void open(Context from, Window window) {
        open(from, GdtStandInActivity.class, window);
    }

    /** Answers a load on the main thread: fill when a position id is given, else noAd with a no-fill AdError. */
    public static void load(String posId, NoAd noAd, Runnable fill) {
        post(() -> {
            if (TextUtils.isEmpty(posId)) noAd.onNoAD(new AdError(-1, "no ad: empty position id"));
            else fill.run();
        });
    }

    public interface NoAd {
        void onNoAD(AdError error);
    }

    /** GDT's plain ad is blue. */
    @Override
    protected int adColour() {
        return 0xFF1565C0;
    }

    public static TextView adView(Context context) {
        return adView(context, 0xFF1565C0);
    }
}
