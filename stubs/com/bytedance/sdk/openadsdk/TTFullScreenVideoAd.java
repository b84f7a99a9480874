// Plain stand-in for the CSJ ad SDK's full-screen video ad (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd): show
// opens CsjStandInActivity; onAdShow on opening, onAdVideoBarClick on a tap on "AD", after 5 s onVideoComplete and
// onAdClose, "Close" before then onSkippedVideo and onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Never called: the plain ad downloads nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showFullScreenVideoAd(Activity activity) {
        CsjStandInActivity.open(activity, new CsjStandInActivity.Window() {
            @Override
            public void shown() {
                listener.onAdShow();
            }

            @Override
            public void clicked() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void ended(boolean completed) {
                if (completed) listener.onVideoComplete();
                else listener.onSkippedVideo();
                listener.onAdClose();
            }
        });
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreenVideoAd(activity);
    }
}
