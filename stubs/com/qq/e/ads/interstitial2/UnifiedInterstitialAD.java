// Plain stand-in for the GDT ad SDK's interstitial (com.qq.e.ads.interstitial2.UnifiedInterstitialAD): loadAD /
// loadFullScreenAD answer onNoAD for an empty position id, else onADReceive; show / showFullScreenAD open
// GdtStandInActivity: onADOpened and onADExposure, onADClicked on a tap on "AD", onADClosed after 5 s or on "Close".
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.GdtStandInActivity;
import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private long expiresAt;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /** Accepted: the plain ad plays no video. */
    public void setVideoOption(VideoOption option) {
    }

    /** Accepted: the plain ad plays no video. */
    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        GdtStandInActivity.load(posId, listener::onNoAD, () -> {
            expiresAt = System.currentTimeMillis() + GdtStandInActivity.VALID_MS;
            listener.onADReceive();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    /** Loaded and not expired. */
    public boolean isValid() {
        return System.currentTimeMillis() < expiresAt;
    }

    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity activity) {
        GdtStandInActivity.open(activity, new GdtStandInActivity.Window() {
            @Override
            public void shown() {
                listener.onADOpened();
                listener.onADExposure();
            }

            @Override
            public void clicked() {
                listener.onADClicked();
            }

            @Override
            public void ended(boolean completed) {
                listener.onADClosed();
            }
        });
    }
}
