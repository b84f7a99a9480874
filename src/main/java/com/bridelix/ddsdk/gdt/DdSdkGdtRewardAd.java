/*
 * Loads a reward video through the com.qq.e ads SDK and shows it as soon as it loads. On show, it
 * sends the show and quality reports tagged "24" and calls DdSdkRewardAd.callback.show. Each click
 * is reported, and the reward event is forwarded to the same static callback. Closing only
 * finishes the activity, with no close report. A missing SDK or a load error goes to
 * otherAdCallback.adError.
 */
package com.bridelix.ddsdk.gdt;

import android.app.Activity;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.bridelix.ddsdk.ad.DdSdkRewardAd;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkRewardModel;
import com.bridelix.ddsdk.util.LogUtil;

import java.util.Map;

public class DdSdkGdtRewardAd {

    /**
     * Assigned from the constructor before loadAD(), so onADLoad can call showAD on it.
     */
    private RewardVideoAD rewardVideoAD;

    public void show(String posId, final String url, final String entityId, final String isoUrl, final String adsId,
                     final String percentage, final Activity activity, final DdSdkRewardModel.OtherAdCallback otherAdCallback) {
        try {
            // Probes for an SDK class; if it is missing, a toast and adError replace the whole
            // load.
            Class.forName("com.qq.e.ads.splash.SplashAD");
        } catch (ClassNotFoundException e) {
            Toast.makeText(activity, "缺少广点通依赖", Toast.LENGTH_SHORT).show();
            otherAdCallback.adError();
            return;
        }

        rewardVideoAD = new RewardVideoAD(activity, posId, new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                LogUtil.log("onADLoad");
                // Display starts straight from the load callback, without waiting for
                // onVideoCached.
                rewardVideoAD.showAD();
            }

            @Override
            public void onVideoCached() {
                LogUtil.log("onVideoCached");
            }

            @Override
            public void onADShow() {
                LogUtil.log("onADShow");
                // Reporting is tied to onADShow; onADExpose below only logs.
                DdSdkReportModel.reportShow(url, entityId);
                DdSdkReportModel.reportQuality(isoUrl, "24", percentage, activity);
                DdSdkRewardAd.callback.show();
            }

            @Override
            public void onADExpose() {
                LogUtil.log("onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.log("onReward");
                // The reward goes to the static callback, with the SDK's map left unused.
                DdSdkRewardAd.callback.reward();
            }

            @Override
            public void onADClick() {
                LogUtil.log("onADClick");
                DdSdkReportModel.reportClick(url, entityId, isoUrl, "24", adsId, 0, 0, 0, 0, 0, 0, activity);
                DdSdkRewardAd.callback.click();
            }

            @Override
            public void onVideoComplete() {
                LogUtil.log("onVideoComplete");
            }

            @Override
            public void onADClose() {
                LogUtil.log("onADClose");
                // The activity is finished on close, with no callback and no close report.
                activity.finish();
            }

            @Override
            public void onError(AdError error) {
                LogUtil.log("广告加载失败: " + error.getErrorMsg());
                otherAdCallback.adError();
            }

        }, true);

        // Starts loading; every later step, showing included, runs from the listener.
        rewardVideoAD.loadAD();
    }
}
