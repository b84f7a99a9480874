/*
 * Robolectric tests for rewarded video ads, reached either through AdHelper.getRewardView with an
 * ad type and an ADControl value, or directly through DdSdkRewardAd.show with a callback logging
 * events into heard. setUp registers a 30 s video, clears the activities recorded at startup and
 * resets the config so showAd is true and showAdTime is absent. A reward is detected by
 * assertAdsOffFor, which reads the config and the latest toast. Robolectric only records activity
 * starts, so tests launch them in order with TestHost.startNext or nextWindow and then advance the
 * main looper.
 */
package com.bridelix.ddsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import com.bridelix.ddsdk.activity.DdSdkRewardAc;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.ad.DdSdkRewardAd;
import com.bytedance.sdk.openadsdk.CsjStandInActivity;
import com.qq.e.ads.GdtStandInActivity;
import com.seldenix.bookshelf.AdHelper;
import com.seldenix.bookshelf.MApplication;
import com.seldenix.bookshelf.testing.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    private final List<String> heard = new ArrayList<>();
    /**
     * The app's config preferences, shared with the code under test; showAd, showAdTime and
     * ADControl are set and read here.
     */
    private final SharedPreferences config = MApplication.getConfigPreferences();
    private Activity host;

    @Before
    public void setUp() {
        String video = TestHost.server().baseUrl() + "/files/ad.mp4";
        // 30000 ms video; the own reward test idles 30 s to reach its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(30000, 100));
        // the permission screen that MApplication starts after 1 s is not this test's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Every test starts with ads on and no end time, so assertAdsOffFor sees only this test's
        // reward.
        config.edit().putBoolean("showAd", true).remove("showAdTime").apply();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void rewardView(String adType, String adControl) {
        AdHelper helper = new AdHelper();
        helper.setAdType(adType);
        // ADControl is written before getRewardView so the reward uses this value; apply() updates
        // the in-memory values at once.
        config.edit().putString("ADControl", adControl).apply();
        helper.getRewardView(host);
    }

    private void sdkShow() {
        DdSdkRewardAd.show(host, new DdSdkRewardAd.DdSdkRewardCallback() {
            public void show() { heard.add("show"); }
            public void error(String error) { heard.add("error"); }
            public void click() { heard.add("click"); }
            public void skip() { heard.add("skip"); }
            public void reward() { heard.add("reward"); }
        });
    }

    /**
     * Checks a reward of the given hours: showAdTime exists, showAd is false, showAdTime lies that
     * many hours ahead within 60 000 ms (5 hours gives 18 000 000 ms), and the toast is built with
     * the same hours.
     */
    private void assertAdsOffFor(int hours) throws InterruptedException {
        // Waits for showAdTime before reading the other values.
        assertTrue(TestHost.waitFor(() -> config.contains("showAdTime")));
        assertFalse(config.getBoolean("showAd", true));
        assertEquals(TimeUnit.HOURS.toMillis(hours), config.getLong("showAdTime", 0) - System.currentTimeMillis(), 60_000);
        assertEquals("恭喜你获得" + hours + "小时无广告权限", ShadowToast.getTextOfLatestToast());
    }

    /** AdHelper type "1": the own video plays and reports show; completion rewards: ads off for ADControl hours, toast. */
    @Test
    public void ownRewardVideoTurnsAdsOffForAdControlHours() throws Exception {
        // Type "1" with ADControl "5"; the expected result is 5 hours without ads.
        rewardView("1", "5");
        DdSdkRewardAc ac = (DdSdkRewardAc) TestHost.startNext();
        assertTrue(TestHost.waitFor(() -> ac.videoView.isPlaying()));
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/statistics", "Type", "3", "Parameter", "AdsID=1005")
                && TestHost.received("report/iso", "p", "sign=1", "p", "ft=24")));
        // No reward is stored before the video ends.
        assertFalse(config.contains("showAdTime"));
        // Idles the whole 30 s of the registered video so its completion is handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertAdsOffFor(5);
        assertTrue(ac.isFinishing());
    }

    /** AdHelper type "1", CSJ answer: the CSJ reward ad shows and reports; its verified reward gives 20 h for ADControl 0. */
    @Test
    public void csjRewardWithAdControlZeroGivesTwentyHours() throws Exception {
        TestHost.ad("IncentiveVideo").addProperty("IsCSJ", 1);
        // ADControl "0" still leads to a reward; the test expects 20 hours.
        rewardView("1", "0");
        DdSdkRewardAc ac = (DdSdkRewardAc) TestHost.startNext();
        Activity win = nextWindow();
        assertTrue(String.valueOf(win), win instanceof CsjStandInActivity);
        // The reward screen finishes once the CSJ window is up.
        assertTrue(ac.isFinishing());
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/statistics", "Type", "3", "Parameter", "AdsID=1005")));
        // Five seconds of looper time for the third-party window to finish and grant its reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertAdsOffFor(20);
    }

    /** AdHelper type "2": the app's GDT reward video; its reward gives 20 h for a negative ADControl. */
    @Test
    public void gdtTypeRewardWithNegativeAdControlGivesTwentyHours() throws Exception {
        // Type "2" opens the GDT window with no DdSdkRewardAc before it; ADControl "-1" also
        // expects 20 hours.
        rewardView("2", "-1");
        Activity win = nextWindow();
        assertTrue(String.valueOf(win), win instanceof GdtStandInActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertAdsOffFor(20);
    }

    /** SDK, GDT answer: show, then reward on completion; the screen closes with the ad. */
    @Test
    public void sdkGdtAnswerShowsAndRewards() throws Exception {
        TestHost.ad("IncentiveVideo").addProperty("IsGDT", 1);
        sdkShow();
        DdSdkRewardAc ac = (DdSdkRewardAc) TestHost.startNext();
        assertTrue(nextWindow() instanceof GdtStandInActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Exactly show and then reward, with no skip or error.
        assertEquals(List.of("show", "reward"), heard);
        assertTrue(ac.isFinishing());
    }

    /** A video that cannot play: error(), the target page opens instead, no reward. */
    @Test
    public void playbackErrorReportsErrorAndOpensPage() throws Exception {
        // Points the video at a file that has no registered media info.
        TestHost.ad("IncentiveVideo").addProperty("AdsVideoUrl", "{base}/files/missing.mp4");
        sdkShow();
        DdSdkRewardAc ac = (DdSdkRewardAc) TestHost.startNext();
        assertTrue(TestHost.waitFor(() -> heard.contains("error")));
        assertTrue(ac.isFinishing());
        assertFalse(heard.contains("reward"));
        // After the error the screen finishes and the next activity it starts is WebViewAc.
        assertEquals(WebViewAc.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Waits until an activity start has been recorded, launches it with startNext and idles the
     * looper so its startup work runs before the caller asserts.
     */
    private Activity nextWindow() throws Exception {
        assertTrue(TestHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Activity win = TestHost.startNext();
        shadowOf(Looper.getMainLooper()).idle();
        return win;
    }
}
