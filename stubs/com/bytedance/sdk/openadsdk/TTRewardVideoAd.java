// Plain stand-in for the CSJ ad SDK's reward video ad (com.bytedance.sdk.openadsdk.TTRewardVideoAd): show opens
// CsjStandInActivity; onAdShow on opening, onAdVideoBarClick on a tap on "AD", after 5 s onVideoComplete,
// onRewardVerify(true, ...) and onAdClose, "Close" before then onSkippedVideo and onAdClose (no reward).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Never called: the plain ad downloads nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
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
                if (completed) {
                    listener.onVideoComplete();
                    // The slot names no reward, so no amount and no name come with it.
                    listener.onRewardVerify(true, 0, "", 0, "");
                } else {
                    listener.onSkippedVideo();
                }
                listener.onAdClose();
            }
        });
    }
}
