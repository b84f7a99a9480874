// Plain stand-in for the CSJ ad SDK's splash ad (com.bytedance.sdk.openadsdk.TTSplashAd): the "AD" view with a
// "Skip" control; once on screen it reports the show and counts 5 s down to onAdTimeOver, "Skip" reports
// onAdSkip at once, a tap on "AD" reports a click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {

    private final View splashView;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        View ad = CsjStandInActivity.adView(context);
        TextView skip = CsjStandInActivity.control(context, "Skip");
        splashView = CsjStandInActivity.frame(new FrameLayout(context), ad, skip);
        CsjStandInActivity.Countdown countdown = new CsjStandInActivity.Countdown() {
            @Override
            public void tick(int secondsLeft) {
                skip.setText("Skip " + secondsLeft);
            }

            @Override
            public void end(boolean timeUp) {
                if (timeUp) listener.onAdTimeOver();
                else listener.onAdSkip();
            }
        };
        ad.setOnClickListener(v -> listener.onAdClicked(splashView, getInteractionType()));
        skip.setOnClickListener(v -> countdown.stop(false));
        CsjStandInActivity.whenShown(splashView, () -> {
            listener.onAdShow(splashView, getInteractionType());
            countdown.start();
        }, countdown);
    }

    public View getSplashView() {
        return splashView;
    }

    /** The plain ad downloads nothing: never TTAdConstant.INTERACTION_TYPE_DOWNLOAD. */
    public int getInteractionType() {
        return 0;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Never called: the plain ad downloads nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
