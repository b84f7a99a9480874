/*
 * Robolectric tests for the flow video ad and the pre-roll ad. They reuse FlowAdTest's setup, host
 * activity, content frame, server and request counters. Each test registers a 3 s video for the
 * server's ad file and requests a view through a callback that logs event names into heard and
 * places the delivered view in content. It then uses TestHost.waitFor to wait for events, playback
 * state or server reports. Taps go through the view held in content, so getFlowView must have run
 * before any click.
 */
package com.bridelix.ddsdk;

import static com.bridelix.ddsdk.FlowAdTest.control;
import static com.bridelix.ddsdk.FlowAdTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd;
import com.bridelix.ddsdk.ad.DdSdkPreVideoAd;
import com.seldenix.bookshelf.testing.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FlowVideoAdTest {
    /**
     * Event names in the order the callback receives them; tests compare its toString, such as
     * "[view, show]", so order and duplicates both matter.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * FlowAdTest instance used for its setUp and for the host and content it prepares.
     */
    private final FlowAdTest flow = new FlowAdTest();
    private Activity host;
    private FrameLayout content;

    @Before
    public void setUp() {
        // Must run before host and content are read, because FlowAdTest.setUp fills the fields
        // copied below.
        flow.setUp();
        host = flow.host;
        content = flow.content;
    }

    private DdSdkFlowVideoAd.FlowVideoCallback callback() {
        return new DdSdkFlowVideoAd.FlowVideoCallback() {
            public void error(String error) { heard.add("error"); }
            public void show() { heard.add("show"); }
            // Replaces whatever content held, so later content.findViewById calls reach only the
            // newest ad's views.
            public void getFlowView(View view) {
                heard.add("view");
                content.removeAllViews();
                content.addView(view);
            }
            public void skip() { heard.add("skip"); }
            public void finishCountdown() { heard.add("finish"); }
        };
    }

    private void registerVideo() {
        // Registers 3000 ms of duration and a 100 ms preparation delay for this URL with
        // ShadowMediaPlayer; the URL comes from the current server's base URL, so call this after
        // any server change.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FlowAdTest.server.baseUrl() + "/files/ad.mp4"),
                new ShadowMediaPlayer.MediaInfo(3000, 100));
    }

    /** Flow video: the view with its texts is delivered, shown (show() and its report) and plays. */
    @Test
    public void flowVideoPlaysAndShows() throws Exception {
        registerVideo();
        DdSdkFlowVideoAd ad = new DdSdkFlowVideoAd();
        ad.getFlowVideoView(host, callback());
        // Requires both the show callback and real playback; heard is the failure message, so a
        // timeout shows which events did arrive.
        assertTrue(heard.toString(), TestHost.waitFor(() -> heard.contains("show") && ad.videoView.isPlaying()));
        assertEquals("Flow video ad", ((TextView) ad.view.findViewById(R.id.tv1)).getText().toString());
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/statistics.php", "Type", "7")));
        // Exactly two events in this order; any error or finish callback would fail here.
        assertEquals("[view, show]", heard.toString());
        ad.release();
    }

    /** Pre-roll: delivered, shown and playing; the end of the video calls finishCountdown() and stops both its timers. */
    @Test
    public void preRollEndsInFinishCountdown() throws Exception {
        registerVideo();
        // Timer threads that exist before the ad; the last assertion requires every later timer
        // thread to be in this set, so the pre-roll's timers must have ended.
        Set<Thread> timersBefore = TestHost.timerThreads();
        DdSdkPreVideoAd ad = new DdSdkPreVideoAd();
        ad.getFlowVideoView(host, callback());
        assertTrue(heard.toString(), TestHost.waitFor(() -> heard.contains("show") && ad.videoView.isPlaying()));
        // Advances the main looper 4 s, past the 3000 ms video, so the end of playback is handled
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("[view, show, finish]", heard.toString());
        assertTrue(TestHost.waitFor(() -> timersBefore.containsAll(TestHost.timerThreads())));
    }

    /** Own flow video and pre-roll, opening the browser or the in-app page: two taps send one click report. */
    @Test
    public void ownVideoTwoTapsReportOnce() throws Exception {
        // Four runs: openWeb "0" and "1" crossed with flow and pre-roll, each taking a new server
        // from TestHost.server() before the ad property is set.
        for (String openWeb : new String[]{"0", "1"}) {
            for (boolean preRoll : new boolean[]{false, true}) {
                FlowAdTest.server = TestHost.server();
                TestHost.ad("InformationStreamVideo").addProperty("IsopenWeb", openWeb);
                // Registered after the server change because the video URL is built from the new
                // server's base URL.
                registerVideo();
                heard.clear();
                DdSdkFlowVideoAd flowAd = new DdSdkFlowVideoAd();
                DdSdkPreVideoAd preAd = new DdSdkPreVideoAd();
                if (preRoll) {
                    preAd.getFlowVideoView(host, callback());
                } else {
                    flowAd.getFlowVideoView(host, callback());
                }
                // The message joins openWeb, preRoll and heard, for example "0true[view]", to name
                // the failing run.
                assertTrue(openWeb + preRoll + heard, TestHost.waitFor(() -> heard.contains("show")));
                // Two taps on the same ly view; the assertion below demands exactly one Type 6
                // statistics report from them.
                content.findViewById(R.id.ly).performClick();
                content.findViewById(R.id.ly).performClick();
                // Waits for at least one Type 6 report and one sign=3 iso report before counting,
                // so the equality check does not run too early.
                assertTrue(TestHost.waitFor(() -> count("report/statistics.php", "Type", "6") > 0
                        && count("report/iso.php", "p", "sign=3") > 0));
                assertEquals(openWeb + preRoll, 1, count("report/statistics.php", "Type", "6"));
                if (preRoll) {
                    preAd.release();
                } else {
                    flowAd.release();
                }
            }
        }
    }

    /** A playback error reaches the flow video's and the pre-roll's own callback. */
    @Test
    public void playbackErrorReachesOwnCallback() throws Exception {
        // Unlike the other tests, this one registers no media info for the video, and it expects
        // that to end in error().
        DdSdkFlowVideoAd flow = new DdSdkFlowVideoAd();
        flow.getFlowVideoView(host, callback());
        assertTrue(heard.toString(), TestHost.waitFor(() -> heard.contains("error")));
        flow.release();
        // Cleared so the pre-roll must raise its own error rather than pass on the flow ad's.
        heard.clear();
        DdSdkPreVideoAd pre = new DdSdkPreVideoAd();
        pre.getFlowVideoView(host, callback());
        assertTrue(heard.toString(), TestHost.waitFor(() -> heard.contains("error")));
        pre.release();
    }

    /** CSJ and GDT answers: their view is delivered, show() comes on exposure (before any click), a click is reported once. */
    @Test
    public void thirdPartyShowOnExposure() throws Exception {
        // Each SDK flag gets a new server and a cleared log; the flag decides which third-party
        // answer the ad request receives.
        for (String sdk : new String[]{"IsCSJ", "IsGDT"}) {
            FlowAdTest.server = TestHost.server();
            TestHost.ad("InformationStreamVideo").addProperty(sdk, 1);
            heard.clear();
            new DdSdkFlowVideoAd().getFlowVideoView(host, callback());
            assertTrue(sdk + heard, TestHost.waitFor(() -> heard.contains("show")));
            assertTrue(TestHost.waitFor(() -> TestHost.received("report/statistics.php", "Type", "7")));
            // control looks up the "AD" view inside content; two taps must still yield a single
            // Type 6 report.
            control(content, "AD").performClick();
            control(content, "AD").performClick();
            assertTrue(TestHost.waitFor(() -> count("report/statistics.php", "Type", "6") > 0));
            assertEquals(1, count("report/statistics.php", "Type", "6"));
            // The callback here records no click, so the taps appear only in the reports and heard
            // stays at view and show.
            assertEquals("[view, show]", heard.toString());
        }
    }
}
