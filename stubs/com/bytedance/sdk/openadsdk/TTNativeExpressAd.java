// Plain stand-in for the CSJ ad SDK's express ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd): render() answers
// onRenderSuccess with the "AD" view and its "Close" control; in the caller's container it reports onAdShow once on
// screen, a click on a tap on "AD", and "Close" reports the dislike choice. An interstitial one
// (showInteractionExpressAd) opens CsjStandInActivity: onAdShow, clicks, and onAdDismiss after 5 s or on "Close".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {

    private final AdSlot slot;
    private final View expressView;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        View ad = CsjStandInActivity.adView(context);
        TextView close = CsjStandInActivity.control(context, "Close");
        expressView = CsjStandInActivity.frame(new FrameLayout(context), ad, close);
        ad.setOnClickListener(v -> listener.onAdClicked(expressView, getInteractionType()));
        close.setOnClickListener(v -> {
            // The choice is reported at once, with no dislike dialog and no onShow, whereas the
            // real SDK first shows its dislike dialog in the given activity.
            if (dislikeCallback != null) dislikeCallback.onSelected(0, "Close", false);
        });
        CsjStandInActivity.whenShown(expressView, () -> listener.onAdShow(expressView, getInteractionType()), null);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /** Never called: the plain ad downloads nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The plain ad downloads nothing: never TTAdConstant.INTERACTION_TYPE_DOWNLOAD. */
    public int getInteractionType() {
        return 0;
    }

    /** One plain ad: nothing to slide between. */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public void render() {
        CsjStandInActivity.post(() -> listener.onRenderSuccess(expressView, slot.expressWidth, slot.expressHeight));
    }

    public void showInteractionExpressAd(Activity activity) {
        CsjStandInActivity.open(activity, new CsjStandInActivity.Window() {
            @Override
            public void shown() {
                listener.onAdShow(expressView, getInteractionType());
            }

            @Override
            public void clicked() {
                listener.onAdClicked(expressView, getInteractionType());
            }

            @Override
            public void ended(boolean completed) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }
}
