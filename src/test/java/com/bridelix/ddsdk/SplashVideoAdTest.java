package com.bridelix.ddsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bridelix.ddsdk.activity.DdSdkSplashVideoAc;
import com.bridelix.ddsdk.ad.DdSdkSplashVideoAd;
import com.bridelix.ddsdk.standin.StandInAdServer;
import com.seldenix.bookshelf.testing.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashVideoAdTest {
    /**
     * Callback events in call order, checked as a whole or by their last entry.
     */
    private final List<String> heard = new ArrayList<>();
    private StandInAdServer server;
    private Activity host;

    @Before
    public void setUp() {
        server = TestHost.server();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Starts the ad and returns the screen it opened, which TestHost.startNext creates.
     */
    private Activity show() throws Exception {
        DdSdkSplashVideoAd.show(host, new DdSdkSplashVideoAd.DdSdkSplashVideoCallback() {
            public void show() { heard.add("show"); }
            public void error(String error) { heard.add("error " + error); }
            public void click() { heard.add("click"); }
            public void skip() { heard.add("skip"); }
            public void finishCountdown() { heard.add("finish"); }
        });
        return TestHost.startNext();
    }

    /**
     * Advances the main looper clock by whole seconds, running any tasks that fall due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Registers an 8000 ms video with a 100 ms preparation delay; without this the shadow player
     * cannot play it.
     */
    private void register() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/files/ad.mp4"),
                new ShadowMediaPlayer.MediaInfo(8000, 100));
    }

    /** Own video plays: show(), the show and quality reports after the countdown, completion finishes. */
    @Test
    public void ownVideoPlaysToFinish() throws Exception {
        register();
        Activity ac = show();
        assertTrue(ac instanceof DdSdkSplashVideoAc);
        assertTrue(TestHost.waitFor(() -> heard.contains("show")));
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/statistics", "Type", "3")
                && TestHost.received("report/iso", "p", "sign=1")));
        // The video has not ended yet, so no finish may have been heard.
        assertFalse(heard.contains("finish"));
        // Nine seconds cover the 100 ms preparation plus the 8000 ms video, so completion has run.
        idle(9);
        assertEquals("finish", heard.get(heard.size() - 1));
        assertFalse(heard.toString().contains("error"));
        assertTrue(ac.isFinishing());
    }

    /** Skip in feedback mode shows the end card with close and feedback; close reports and calls skip(). */
    @Test
    public void skipInFeedbackModeShowsEndCard() throws Exception {
        register();
        // A one-second countdown lets the skip button appear soon.
        TestHost.ad("OpenScreenVideo").addProperty("CountDown", "1");
        DdSdkSplashVideoAc ac = (DdSdkSplashVideoAc) show();
        assertTrue(TestHost.waitFor(() -> ac.tvSkip.getVisibility() == View.VISIBLE));
        ac.tvSkip.performClick();
        assertEquals(View.VISIBLE, ac.tvClose.getVisibility());
        assertEquals(View.VISIBLE, ac.tvFeedback.getVisibility());
        // iv2 is the end card image shown along with close and feedback.
        assertEquals(View.VISIBLE, ac.iv2.getVisibility());
        // The screen stays open until close is clicked.
        assertFalse(ac.isFinishing());
        ac.tvClose.performClick();
        assertEquals("skip", heard.get(heard.size() - 1));
        assertTrue(ac.isFinishing());
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/iso", "p", "sign=2")));
    }

    /** A video that cannot play reaches error() and closes the screen. */
    @Test
    public void playbackErrorReachesError() throws Exception {
        // No video is registered here, so playback fails.
        Activity ac = show();
        assertTrue(TestHost.waitFor(() -> ac.isFinishing()));
        // show is reported before the error.
        assertEquals("[show, error 视频播放失败]", heard.toString());
    }

    /** A CSJ answer opens the CSJ full-screen ad, show(), its completion finishes. */
    @Test
    public void csjVideoShowsThenCompletes() throws Exception {
        TestHost.ad("OpenScreenVideo").addProperty("IsCSJ", 1);
        Activity ac = show();
        // The ad's screen closes and hands over to the CSJ screen, which startNext then creates.
        assertTrue(TestHost.waitFor(() -> ac.isFinishing()));
        assertTrue(TestHost.startNext() != null);
        assertEquals("[show]", heard.toString());
        idle(6);
        assertEquals("[show, finish]", heard.toString());
    }

    /** A GDT answer opens the GDT full-screen ad, show(); its close reports and calls skip(). */
    @Test
    public void gdtVideoShowsThenCloses() throws Exception {
        TestHost.ad("OpenScreenVideo").addProperty("IsGDT", 1);
        Activity ac = show();
        // Peeking does not consume the started activity, so the next line can still create it.
        assertTrue(TestHost.waitFor(() -> shadowOf(host.getApplication()).peekNextStartedActivity() != null));
        TestHost.startNext();
        assertEquals("[show]", heard.toString());
        idle(6);
        // Closing the GDT ad maps to skip, not finish.
        assertEquals("[show, skip]", heard.toString());
        assertTrue(ac.isFinishing());
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/iso", "p", "sign=2")));
    }
}
