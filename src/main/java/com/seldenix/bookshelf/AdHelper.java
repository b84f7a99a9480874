/*
 * Decides from values in the shared config preferences whether and how to show ads, and loads
 * either a feed ad into a given LinearLayout or a reward video. The stored "AdType" string picks
 * the path: "1" uses the DdSdk classes, but only while DdSdkHelper.isInit is true; "2" uses
 * NativeExpressAD and RewardVideoAD; any other value loads nothing. A granted reward turns the
 * "showAd" flag off and writes an expiry time to "showAdTime". isShowAd reads the same "showAd"
 * flag before a feed ad is loaded. The two fields keep the current ad objects alive between a call
 * and its later callbacks.
 */
package com.seldenix.bookshelf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.exoplayer2.util.Log;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.bridelix.ddsdk.ad.DdSdkFlowAd;
import com.bridelix.ddsdk.ad.DdSdkRewardAd;
import com.bridelix.ddsdk.base.DdSdkHelper;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AdHelper {
    /**
     * Type code that selects the DdSdk path in getFlowViews and getRewardView; randType returns it
     * for the percent share.
     */
    public static final String AD_TYPE_CSJ = "1";
    /**
     * Type code that selects the NativeExpressAD and RewardVideoAD path; randType returns it
     * outside the percent share.
     */
    public static final String AD_TYPE_YLH = "2";

    /**
     * Last loaded feed ad view, kept so the next onADLoaded can destroy it before replacing it.
     */
    NativeExpressADView nativeExpressADView;
    /**
     * Kept in a field because the load listener reads it to check and show the loaded video.
     */
    RewardVideoAD rewardVideoAD;

    /**
     * Feed ads show only when "showAd" is true and "ADControl" parses to zero or more. A negative
     * ADControl such as "-1" turns them off whatever the flag says, and a non-numeric ADControl
     * throws NumberFormatException.
     */
    public boolean isShowAd() {
        boolean showAd = MApplication.getConfigPreferences().getBoolean("showAd", false);
        int adP = Integer.parseInt(MApplication.getConfigPreferences().getString("ADControl", "0"));
        return adP < 0 ? false : showAd;
    }

    /**
     * Loads one feed ad into lly, replacing what it holds, but only when isShowAd is true and the
     * stored type is "1" or "2". Any exception thrown while starting the load, such as from a
     * non-numeric ADControl, is caught and only logged.
     */
    public void getFlowViews(final int num, final LinearLayout lly, final Activity ac) {
        try {
            if (!isShowAd()) return;
            String type = getAdType();
            // The DdSdk path loads nothing until DdSdkHelper.isInit is true; the "2" branch does
            // not check that flag.
            if (type.equals(AD_TYPE_CSJ) && DdSdkHelper.isInit) {
                new DdSdkFlowAd().getFlowViews(ac, num, new DdSdkFlowAd.FlowCallback() {
                    @Override
                    public void show() {
                    }

                    @Override
                    public void getFlowView(View v) {
                        // Clearing first keeps at most one flow view in the layout across repeated
                        // calls.
                        lly.removeAllViews();
                        lly.addView(v);
                    }

                    @Override
                    public void flowClose() {
                    }

                    @Override
                    public void error(String message) {
                    }
                });
            } else if (type.equals(AD_TYPE_YLH)) {
                NativeExpressAD nativeExpressAD = new NativeExpressAD(ac, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_EXPRESS_POS_ID", new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e("aaa", adError.getErrorMsg());
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // The container is cleared before anything else, so an empty result still
                        // leaves it empty.
                        lly.removeAllViews();
                        // The previous ad view is destroyed so it is released before the field is
                        // overwritten.
                        if (nativeExpressADView != null) {
                            nativeExpressADView.destroy();
                        }

                        // Only the first loaded ad is used; loadAD(1) below asks for one.
                        if (list.size() == 0) return;
                        nativeExpressADView = list.get(0);
                        // pattern type 2 is a video ad
                        if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                            nativeExpressADView.setMediaListener(new NativeExpressMediaListener() {
                                @Override
                                public void onVideoInit(NativeExpressADView nativeExpressADView) {

                                }

                                @Override
                                public void onVideoLoading(NativeExpressADView nativeExpressADView) {

                                }

                                @Override
                                public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {

                                }

                                @Override
                                public void onVideoStart(NativeExpressADView nativeExpressADView) {

                                }

                                @Override
                                public void onVideoPause(NativeExpressADView nativeExpressADView) {

                                }

                                @Override
                                public void onVideoComplete(NativeExpressADView nativeExpressADView) {

                                }

                                @Override
                                public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

                                }

                                @Override
                                public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

                                }

                                @Override
                                public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

                                }

                                @Override
                                public void onVideoCached(NativeExpressADView nativeExpressADView) {
                                }
                            });
                        }
                        // The container may have been hidden; it is made visible again before the
                        // ad is added.
                        if (lly.getVisibility() != View.VISIBLE)
                            lly.setVisibility(View.VISIBLE);
                        // render is called before the view is attached, and the second clear keeps
                        // this ad view as the container's only child.
                        nativeExpressADView.render();
                        if (lly.getChildCount() >0) {
                            lly.removeAllViews();
                        }
                        lly.addView(nativeExpressADView);
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                    }

                });
                // The video option is set before loadAD so it applies to the requested ad, with
                // sound muted.
                nativeExpressAD.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build());
                // Requests a single ad, which matches onADLoaded taking list.get(0).
                nativeExpressAD.loadAD(1);

            }
        } catch (Exception e) {
            // Only a fixed message is logged; the exception itself is not recorded.
            Log.e("xiaozhu", "error");
        }
    }

    /**
     * percent is a percent chance of "1". With percent "30", nextInt(100) gives 0..99, so the
     * result is "1" for 0..29 (30 of 100 cases), else "2". 100 or more always gives "1", and 0 or
     * less always gives "2". Non-numeric percent throws.
     */
    public String randType(String percent) {
        return Integer.parseInt(percent) > new Random().nextInt(100) ? AD_TYPE_CSJ : AD_TYPE_YLH;
    }

    /**
     * Reads the "ADType" key, which is a different key from the "AdType" key used by getAdType and
     * setAdType. The values "1", "2", "0" and "" are returned as stored. Anything else is taken as
     * a percent for randType, so "30" yields "1" about 30 times in 100 and "2" otherwise. A
     * non-numeric value throws.
     */
    public String getADType() {
        String adType = MApplication.getConfigPreferences().getString("ADType", "");
        return (adType.equals(AD_TYPE_CSJ) || adType.equals(AD_TYPE_YLH) || adType.equals("0") || adType.equals("")) ? adType :
                randType(adType);
    }

    /**
     * Starts a reward video for the stored ad type; unlike getFlowViews it does not check isShowAd
     * first. Nothing is loaded for a type other than "1" or "2", and exceptions raised while
     * starting are caught and logged.
     */
    public void getRewardView(final Activity ac) {
        try {
            String type = getAdType();
            if (type.equals(AD_TYPE_CSJ) && DdSdkHelper.isInit) {
                DdSdkRewardAd.show(ac, new DdSdkRewardAd.DdSdkRewardCallback() {
                    @Override
                    public void show() {

                    }

                    @Override
                    public void skip() {

                    }

                    @Override
                    public void reward() {
                        // Rewarding turns ads off and sets showAdTime to now plus ADControl hours.
                        // For example, ADControl "5" gives now + 18,000,000 ms, while "0" or a
                        // negative value falls back to 20 hours, which is 72,000,000 ms.
                        SharedPreferences pre = MApplication.getConfigPreferences();
                        pre.edit().putBoolean("showAd", false).apply();
                        String adControl = pre.getString("ADControl", "0");
                        int adP = Integer.parseInt(adControl);
                        if (adP <= 0) {
                            adControl = "20";
                        }
                        pre.edit().putLong("showAdTime", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(Integer.parseInt(adControl))).apply();
                        // The toast reports the same hour count that was added to the expiry time.
                        Toast.makeText(ac, String.format("恭喜你获得%s小时无广告权限", adControl), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void error(String message) {
                    }

                    @Override
                    public void click() {

                    }
                });
            } else if (type.equals(AD_TYPE_YLH)) {
                rewardVideoAD = new RewardVideoAD(ac,"YOUR_REWARD_VIDEO_POS_ID", new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        // Shows the ad only if it has not been shown yet and is still valid.
                        if (!rewardVideoAD.hasShown() && rewardVideoAD.isValid()) {
                            rewardVideoAD.showAD();
                        }
                    }

                    @Override
                    public void onVideoCached() {

                    }

                    @Override
                    public void onADShow() {

                    }

                    @Override
                    public void onADExpose() {

                    }

                    @Override
                    public void onReward(Map<String, Object> info) {
                        // Same reward handling as the DdSdk path: showAd is turned off and
                        // showAdTime is set from ADControl, with 20 hours used when ADControl is
                        // zero or less.
                        SharedPreferences pre = MApplication.getConfigPreferences();
                        pre.edit().putBoolean("showAd", false).apply();
                        String adControl = pre.getString("ADControl", "0");
                        int adP = Integer.parseInt(adControl);
                        if (adP <= 0) {
                            adControl = "20";
                        }
                        pre.edit().putLong("showAdTime", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(Integer.parseInt(adControl))).apply();
                        Toast.makeText(ac, String.format("恭喜你获得%s小时无广告权限", adControl), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onADClick() {

                    }

                    @Override
                    public void onADClose() {

                    }

                    @Override
                    public void onError(AdError adError) {

                    }
                });
                // The field is assigned before loading starts because onADLoad reads
                // rewardVideoAD.
                rewardVideoAD.loadAD();
            }
        } catch (Exception e) {
            Log.e("xiaozhu", "error");
        }
    }

    /**
     * Stores the type code that getAdType reads back, and that code drives both load methods.
     */
    public void setAdType(String type) {
        MApplication.getConfigPreferences().edit().putString("AdType", type).apply();
    }

    /**
     * Defaults to an empty string, which matches neither type constant, so both load methods do
     * nothing until a type is set.
     */
    public String getAdType() {
        return MApplication.getConfigPreferences().getString("AdType", "");
    }
}
