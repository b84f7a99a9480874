// Plain stand-in for the GDT ad SDK's express ad view (com.qq.e.ads.nativ.NativeExpressADView): the "AD" view with
// a "Close" control; render() answers onRenderSuccess, onADExposure follows once it is rendered and on screen, a
// tap on "AD" reports onADClicked, "Close" reports onADClosed; destroy() ends its answers.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.GdtStandInActivity;

public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered, exposed, destroyed;

    /** What the ad shows: its pattern type (2 = video; the plain ad is an image-style 1). */
    public static class BoundData {
        public int getAdPatternType() {
            return 1;
        }
    }

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        View ad = GdtStandInActivity.adView(context);
        TextView close = GdtStandInActivity.control(context, "Close");
        GdtStandInActivity.frame(this, ad, close);
        ad.setOnClickListener(v -> {
            if (!destroyed) listener.onADClicked(this);
        });
        close.setOnClickListener(v -> {
            if (!destroyed) listener.onADClosed(this);
        });
    }

    public BoundData getBoundData() {
        return new BoundData();
    }

    /** Never called: the plain ad is no video. */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        GdtStandInActivity.post(() -> {
            if (destroyed) return;
            rendered = true;
            listener.onRenderSuccess(this);
            expose();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        GdtStandInActivity.post(this::expose);
    }

    private void expose() {
        if (rendered && !exposed && !destroyed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
