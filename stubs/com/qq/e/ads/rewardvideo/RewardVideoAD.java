// Plain stand-in for the GDT ad SDK's reward video (com.qq.e.ads.rewardvideo.RewardVideoAD): loadAD answers onError
// for an empty position id, else onADLoad and onVideoCached; showAD opens GdtStandInActivity: onADShow and
// onADExpose, onADClick on a tap on "AD", after 5 s onVideoComplete, onReward and onADClose, "Close" before then
// only onADClose.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.GdtStandInActivity;

import java.util.HashMap;

public class RewardVideoAD {

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private long expiresAt;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true);
    }

    /** volumeOn is accepted: the plain ad plays no sound. */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GdtStandInActivity.load(posId, listener::onError, () -> {
            expiresAt = System.currentTimeMillis() + GdtStandInActivity.VALID_MS;
            shown = false;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /** Loaded and not expired. */
    public boolean isValid() {
        return System.currentTimeMillis() < expiresAt;
    }

    public void showAD() {
        shown = true;
        GdtStandInActivity.open(context, new GdtStandInActivity.Window() {
            @Override
            public void shown() {
                listener.onADShow();
                listener.onADExpose();
            }

            @Override
            public void clicked() {
                listener.onADClick();
            }

            @Override
            public void ended(boolean completed) {
                if (completed) {
                    listener.onVideoComplete();
                    listener.onReward(new HashMap<>());
                }
                listener.onADClose();
            }
        });
    }
}
