// Plain stand-in for the GDT ad SDK's splash ad (com.qq.e.ads.splash.SplashAD): fetchAndShowIn answers onNoAD for
// an empty position id; otherwise it puts the "AD" view in the container (onADLoaded), reports onADPresent and
// onADExposure once on screen, onADTick(5000 .. 1000) each second and onADDismissed after 5 s; the skip view (the
// caller's, or its own "Skip" control) reports onADDismissed at once, a tap on "AD" reports onADClicked.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.GdtStandInActivity;

public class SplashAD {

    private final Activity activity;
    private final View skipView;
    private final String posId;
    private final SplashADListener listener;

    /** The plain ad fills at once, so the fetch delay never passes. */
    public SplashAD(Activity activity, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipView = skipView;
        this.posId = posId;
        this.listener = listener;
    }

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this(activity, null, posId, listener, fetchDelay);
    }

    public void fetchAndShowIn(ViewGroup container) {
        GdtStandInActivity.load(posId, listener::onNoAD, () -> {
            View ad = GdtStandInActivity.adView(activity);
            TextView ownSkip = skipView == null ? GdtStandInActivity.control(activity, "Skip") : null;
            View view = ownSkip == null ? ad : GdtStandInActivity.frame(new FrameLayout(activity), ad, ownSkip);
            GdtStandInActivity.Countdown countdown = new GdtStandInActivity.Countdown() {
                @Override
                public void tick(int secondsLeft) {
                    if (ownSkip != null) ownSkip.setText("Skip " + secondsLeft);
                    listener.onADTick(secondsLeft * 1000L);
                }

                @Override
                public void end(boolean timeUp) {
                    listener.onADDismissed();
                }
            };
            ad.setOnClickListener(v -> listener.onADClicked());
            (ownSkip == null ? skipView : ownSkip).setOnClickListener(v -> countdown.stop(false));
            GdtStandInActivity.whenShown(view, () -> {
                listener.onADPresent();
                listener.onADExposure();
                countdown.start();
            }, countdown);
            listener.onADLoaded(System.currentTimeMillis() + GdtStandInActivity.VALID_MS);
            container.addView(view);
        });
    }
}
