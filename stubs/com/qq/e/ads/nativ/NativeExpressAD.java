// Plain stand-in for the GDT ad SDK's express ad loader (com.qq.e.ads.nativ.NativeExpressAD): loadAD answers onNoAD
// for an empty position id, else onADLoaded with one plain NativeExpressADView.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.GdtStandInActivity;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.List;

public class NativeExpressAD {

    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> ads);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError error);
    }

    /** The plain ad takes the size its container gives it. */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /** Accepted: the plain ad plays no video. */
    public void setVideoOption(VideoOption option) {
    }

    /** Accepted: the plain ad plays no video. */
    public void setVideoPlayPolicy(int policy) {
    }

    /** One plain ad, whatever the count asked for. */
    public void loadAD(int count) {
        GdtStandInActivity.load(posId, listener::onNoAD,
                () -> listener.onADLoaded(Collections.singletonList(new NativeExpressADView(context, listener))));
    }
}
