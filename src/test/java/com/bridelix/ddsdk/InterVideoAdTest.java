/*
 * Robolectric tests for the interstitial video ad. setUp registers a 30 s video for the server's
 * ad file, clears the activities recorded at startup and calls DdSdkInterVideoAd.show with a
 * callback logging events into heard. Each test then sets ad properties through TestHost.ad and
 * only afterwards launches DdSdkInterVideoAc with TestHost.startNext. Own-video tests play past
 * the countdown and then use skip, close or a click; third-party tests launch the next recorded
 * window and click its close child. Reports are checked with TestHost.received.
 */
package com.bridelix.ddsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bridelix.ddsdk.activity.DdSdkInterVideoAc;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.ad.DdSdkInterVideoAd;
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog;
import com.bytedance.sdk.openadsdk.CsjStandInActivity;
import com.qq.e.ads.GdtStandInActivity;
import com.seldenix.bookshelf.testing.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterVideoAdTest {
    private final List<String> heard = new ArrayList<>();
    /**
     * The interstitial video screen a test launched; set by playPastCountdown or
     * assertThirdPartyCloseCallsSkip.
     */
    private DdSdkInterVideoAc ac;

    @Before
    public void setUp() throws Exception {
        String video = TestHost.server().baseUrl() + "/files/ad.mp4";
        // 30000 ms of duration with a 100 ms preparation delay, long enough that the 6 s idle in
        // playPastCountdown leaves the video playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(30000, 100));
        // the permission screen that MApplication starts after 1 s is not this test's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Forgets the activities recorded during that second, so startNext finds the ad screen
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Records the screen's start; tests adjust the ad before launching it with
        // TestHost.startNext.
        DdSdkInterVideoAd.show(host, new DdSdkInterVideoAd.DdSdkInterVideoCallback() {
            public void error(String error) { heard.add("error"); }
            public void show() { heard.add("show"); }
            public void skip() { heard.add("skip"); }
            public void click() { heard.add("click"); }
            public void finishCountdown() { heard.add("finish"); }
        });
    }

    /** Starts the screen and plays the own video past its 5 s countdown: skip shows, show and quality are reported. */
    private void playPastCountdown() throws Exception {
        // The cast fails if any other activity was recorded before the interstitial screen.
        ac = (DdSdkInterVideoAc) TestHost.startNext();
        assertTrue(TestHost.waitFor(() -> heard.contains("show")));
        // Idles 6 s, 1 s past the 5 s countdown, so skip appears while the 30 s video is still
        // playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(TestHost.waitFor(() -> ac.tvSkip.getVisibility() == View.VISIBLE));
        assertTrue(ac.videoView.isPlaying());
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/statistics", "Type", "3", "Parameter", "AdsID=1004")
                && TestHost.received("report/iso", "p", "sign=1", "p", "ft=21")));
    }

    /** Own ad: the video plays, show; skip reports the close and calls skip(). */
    @Test
    public void ownVideoPlaysAndSkipReportsClose() throws Exception {
        // FeedbackBut 0 makes skip finish the screen at once; the feedback test keeps the server's
        // default instead.
        TestHost.ad("InsertionScreenVideo").addProperty("FeedbackBut", 0);
        playPastCountdown();
        ac.tvSkip.performClick();
        assertTrue(ac.isFinishing());
        // Only the last event is checked, because show and possibly others came first.
        assertEquals("skip", heard.get(heard.size() - 1));
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/iso", "p", "sign=2", "p", "ft=21", "p", "adsID=1004")));
    }

    /** FeedbackBut 1 with JumpType 0: skip stops the video and shows close and feedback; close reports and calls skip(). */
    @Test
    public void feedbackModeSkipShowsCloseAndFeedback() throws Exception {
        playPastCountdown();
        ac.tvSkip.performClick();
        assertEquals(View.VISIBLE, ac.tvClose.getVisibility());
        assertEquals(View.VISIBLE, ac.tvFeedback.getVisibility());
        // In this mode skip only pauses: the video is stopped, the screen stays open and skip()
        // has not been called.
        assertTrue(!ac.videoView.isPlaying() && !ac.isFinishing() && !heard.contains("skip"));
        ac.tvClose.performClick();
        assertTrue(ac.isFinishing());
        // skip() arrives only with the close click.
        assertTrue(heard.contains("skip"));
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/iso", "p", "sign=2", "p", "ft=21")));
    }

    /** IsAppInfo "1": a click opens the download dialog, whose download reports with the interstitial video's code 21. */
    @Test
    public void clickOpensDownloadDialogReportingCode21() throws Exception {
        // IsAppInfo "1" sends a video click to the download dialog.
        TestHost.ad("InsertionScreenVideo").addProperty("IsAppInfo", "1");
        playPastCountdown();
        ac.videoView.performClick();
        assertTrue(heard.contains("click"));
        // Commits the dialog's fragment transaction so findFragmentByTag can see it.
        ac.getFragmentManager().executePendingTransactions();
        DdSdkDownloadDialog dg = (DdSdkDownloadDialog) ac.getFragmentManager().findFragmentByTag("");
        dg.tv7.performClick();
        // Idles 600 ms so the work after tv7's click, which ends in starting WebViewAc, runs
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(WebViewAc.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
        // Both the sign=4 and the sign=3 iso reports must carry ft=21, the interstitial video's
        // code.
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/iso", "p", "sign=4", "p", "ft=21")
                && TestHost.received("report/iso", "p", "sign=3", "p", "ft=21")));
    }

    /** CSJ answer: the CSJ full-screen ad shows; its close reports and calls skip(). */
    @Test
    public void csjAnswerShowsAndCloseCallsSkip() throws Exception {
        TestHost.ad("InsertionScreenVideo").addProperty("IsCSJ", 1);
        assertThirdPartyCloseCallsSkip(CsjStandInActivity.class);
    }

    /** GDT answer (issue 8.13): the GDT ad shows; its close reports and calls skip(). */
    @Test
    public void gdtAnswerShowsAndCloseCallsSkip() throws Exception {
        TestHost.ad("InsertionScreenVideo").addProperty("IsGDT", 1);
        assertThirdPartyCloseCallsSkip(GdtStandInActivity.class);
    }

    private void assertThirdPartyCloseCallsSkip(Class<? extends Activity> window) throws Exception {
        // Launches the interstitial screen, which should record the third-party window started
        // next.
        ac = (DdSdkInterVideoAc) TestHost.startNext();
        assertTrue(TestHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Activity win = TestHost.startNext();
        assertTrue(String.valueOf(win), window.isInstance(win));
        shadowOf(Looper.getMainLooper()).idle();
        // show comes from the third-party ad, with no skip or error yet.
        assertEquals(List.of("show"), heard);
        ViewGroup frame = (ViewGroup) ((ViewGroup) win.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the window's root frame is clicked as the ad's close; it must call
        // skip() and finish the interstitial screen.
        frame.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show", "skip"), heard);
        assertTrue(ac.isFinishing());
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/iso", "p", "sign=2", "p", "ft=21")));
    }
}
