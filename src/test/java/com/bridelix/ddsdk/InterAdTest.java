/*
 * Robolectric tests for the interstitial image ad opened through DdSdkInterAd.show. They cover the
 * ad's own image, CSJ and GDT answers, a fallback after a third-party miss, and a missing image.
 * Each test sets ad properties through TestHost, calls show with a callback logging events into
 * heard, drives the main looper and inspects the DdSdkInterDialog found under the empty fragment
 * tag. Third-party answers only record an activity start, which TestHost.startNext launches; the
 * test closes that window by clicking the second child of its root frame. Reports are checked with
 * TestHost.received.
 */
package com.bridelix.ddsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.bridelix.ddsdk.ad.DdSdkInterAd;
import com.bridelix.ddsdk.dialog.DdSdkInterDialog;
import com.bytedance.sdk.openadsdk.CsjStandInActivity;
import com.qq.e.ads.GdtStandInActivity;
import com.seldenix.bookshelf.testing.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterAdTest {
    /**
     * Event log; error entries carry their message after "error ", so one assertion checks both
     * the kind and the text.
     */
    private final List<String> heard = new ArrayList<>();
    private Activity host;

    @Before
    public void setUp() {
        // A new server for each test, set up before any ad is requested.
        TestHost.server();
        // the permission screen that MApplication starts after 1 s is not this test's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drops activities recorded during that second, so later peekNextStartedActivity and
        // startNext calls see only the ad's windows.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void show() {
        DdSdkInterAd.show(host, 24f, new DdSdkInterAd.Callback() {
            public void error(String error) { heard.add("error " + error); }
            public void show() { heard.add("show"); }
            public void click() { heard.add("click"); }
            public void close() { heard.add("close"); }
        });
    }

    private DdSdkInterDialog dialog() {
        // The dialog is added under the empty tag; this returns null once it has been removed,
        // which the third-party check relies on.
        return (DdSdkInterDialog) host.getFragmentManager().findFragmentByTag("");
    }

    /** Own ad: the image shows with show and quality reports; close appears after 2 s, reports and is heard once. */
    @Test
    public void ownAdShowsImageAndClosesOnce() throws Exception {
        show();
        // Up to 1000 rounds of idling the main looper and sleeping 20 ms, about 20 s at most, so
        // work posted from other threads gets to run.
        for (int i = 0; i < 1000 && !heard.contains("show"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(heard.toString(), heard.contains("show"));
        DdSdkInterDialog dg = dialog();
        assertTrue(dg.getDialog().isShowing());
        assertEquals(View.VISIBLE, dg.ly.getVisibility());
        assertTrue(dg.iv.getHierarchy().hasImage());
        // The close view starts hidden; the 2 s idle below must cover the dialog's delay for it to
        // become visible.
        assertEquals(View.GONE, dg.tvClose.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, dg.tvClose.getVisibility());
        dg.tvClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the close click and an idle, the fragment has been removed.
        assertFalse(dg.isAdded());
        // Three reports: a Type 3 statistics report with AdsID=1003, and two ft=16 iso reports,
        // one with sign=1 and one with sign=2 that also carries adsID=1003.
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/statistics", "Type", "3", "Parameter", "AdsID=1003")
                && TestHost.received("report/iso", "p", "sign=1", "p", "ft=16")
                && TestHost.received("report/iso", "p", "sign=2", "p", "ft=16", "p", "adsID=1003")));
        // Exactly show and then close; a second close or any click would fail here.
        assertEquals(List.of("show", "close"), heard);
    }

    /** CSJ answer: the dialog stays until the CSJ ad shows, then goes without a close; the ad's close is heard once. */
    @Test
    public void csjAnswerShowsItsAdAndClosesOnce() throws Exception {
        TestHost.ad("InsertionScreenImg").addProperty("IsCSJ", 1);
        assertThirdPartyAdShowsAndClosesOnce(CsjStandInActivity.class);
    }

    /** GDT answer: the dialog stays until the GDT ad shows, then goes without a close; the ad's close is heard once. */
    @Test
    public void gdtAnswerShowsItsAdAndClosesOnce() throws Exception {
        TestHost.ad("InsertionScreenImg").addProperty("IsGDT", 1);
        assertThirdPartyAdShowsAndClosesOnce(GdtStandInActivity.class);
    }

    private void assertThirdPartyAdShowsAndClosesOnce(Class<? extends Activity> window) throws Exception {
        show();
        // Runs the pending fragment add so the dialog exists before it is checked.
        host.getFragmentManager().executePendingTransactions();
        assertTrue(dialog().getDialog().isShowing());
        // Robolectric only records the third-party window's intent; it is launched later by
        // startNext.
        assertTrue(TestHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        shadowOf(Looper.getMainLooper()).idle();
        // Before that window runs, nothing is heard and the dialog is still up, so show must come
        // from the third-party ad's display.
        assertTrue(heard.isEmpty());
        assertTrue(dialog().getDialog().isShowing());
        Activity win = TestHost.startNext();
        assertTrue(String.valueOf(win), window.isInstance(win));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the window is up the dialog is gone, and no close was heard for it.
        assertNull(dialog());
        assertEquals(List.of("show"), heard);
        ViewGroup frame = (ViewGroup) ((ViewGroup) win.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the window's root frame is clicked as the ad's close; exactly one
        // close must follow.
        frame.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show", "close"), heard);
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/iso", "p", "sign=2", "p", "ft=16")));
    }

    /** A CSJ or GDT miss (empty slot id) makes the second request into the same dialog; its own ad shows, and its close reports and is heard. */
    @Test
    public void thirdPartyMissFallsBackToOwnAd() throws Exception {
        // For each SDK: a new server, a cleared log, that SDK's flag set and its slot id emptied
        // so the third-party request misses.
        for (String sdk : new String[]{"CSJ", "GDT"}) {
            TestHost.server();
            heard.clear();
            TestHost.ad("InsertionScreenImg").addProperty("Is" + sdk, 1);
            TestHost.ad("InsertionScreenImg").addProperty(sdk + "AdsTypeID", "");
            show();
            assertTrue(sdk + heard, TestHost.waitFor(() -> heard.contains("show")));
            // The fallback request is recognised by "IsDDSDK":"1" in its ClientInfo.
            assertTrue(TestHost.received("InsertionScreenImg", "ClientInfo", "\"IsDDSDK\":\"1\""));
            DdSdkInterDialog dg = dialog();
            assertEquals(View.VISIBLE, dg.ly.getVisibility());
            // Waits out the 2 s before the close view is shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            dg.tvClose.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("show", "close"), heard);
            assertTrue(TestHost.waitFor(() -> TestHost.received("report/iso", "p", "sign=2", "p", "adsID=1003")));
        }
    }

    /** An own ad without an image URL reaches error() once, and nothing else. */
    @Test
    public void missingImageErrorsOnce() throws Exception {
        // An empty image URL; exactly one error, with the text asserted below, is expected.
        TestHost.ad("InsertionScreenImg").addProperty("ImgUrl", "");
        show();
        assertTrue(TestHost.waitFor(() -> !heard.isEmpty()));
        // About 2 s more on SystemClock's uptime, with waitFor's result ignored, so a late second
        // callback would still show up in heard.
        long end = SystemClock.uptimeMillis() + 2000;
        TestHost.waitFor(() -> SystemClock.uptimeMillis() > end);
        assertEquals(List.of("error 插屏图片加载失败"), heard);
    }
}
