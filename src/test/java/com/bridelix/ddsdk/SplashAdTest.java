package com.bridelix.ddsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.ad.DdSdkSplashAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.standin.StandInAdServer;
import com.seldenix.bookshelf.testing.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    /**
     * Callback events in call order; assertions compare its toString, such as "[show, finish]", so
     * both order and count matter.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * permission is the screen whose last permission request allowPermissions answers; host owns
     * fl, the ad's container.
     */
    private Activity host, permission;
    private FrameLayout fl;
    private DdSdkSplashAd ad;
    private StandInAdServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts from the server TestHost hands out; the fallback test asks again on
        // every pass of its loop.
        server = TestHost.server();
        // A one-second countdown keeps the default test short; tests that click during the
        // countdown raise it to "5".
        TestHost.ad("OpenScreenImg").addProperty("CountDown", "1");
        // Clearing this flag makes the ad wait for the permission answer, so no ad request goes
        // out before allowPermissions.
        DdSdkHelper.isPermissionFinish = false;
        // Advances the main looper by one second before taking the next started activity, so tasks
        // posted within that delay have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        permission = TestHost.startNext();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        fl = new FrameLayout(host);
        host.setContentView(fl);
    }

    /**
     * An all-zero result array grants every requested permission, since 0 is PERMISSION_GRANTED;
     * three permissions give {0, 0, 0}.
     */
    private void allowPermissions() {
        ShadowActivity.PermissionsRequest req = shadowOf(permission).getLastRequestedPermission();
        permission.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[req.requestedPermissions.length]);
    }

    /**
     * A new ad replaces the field on each call, so later assertions on its views refer to this
     * showing.
     */
    private void show() {
        ad = new DdSdkSplashAd();
        ad.show(fl, host, new DdSdkSplashAd.CountdownCallback() {
            public void show() { heard.add("show"); }
            public void error(String error) { heard.add("error " + error); }
            public void click() { heard.add("click"); }
            public void finishCountdown() { heard.add("finish"); }
        });
    }

    /**
     * Grants first so the request goes out at once; on a timeout the assertion message carries
     * what heard holds.
     */
    private void showAnswered() throws InterruptedException {
        allowPermissions();
        show();
        assertTrue(heard.toString(), TestHost.waitFor(() -> heard.contains("show")));
    }

    /** Own ad: waits for the permission screen, loads the image, reports show and quality, countdown ends. */
    @Test
    public void ownAdShowsAndCountsDown() throws Exception {
        assertTrue(DdSdkHelper.isInitThirdPartySDKOk);
        show();
        // Waits 1.5 s of uptime, using waitFor only as a delay; its result is ignored.
        long end = SystemClock.uptimeMillis() + 1500;
        TestHost.waitFor(() -> SystemClock.uptimeMillis() > end);
        // With the permission still unanswered, the ad request must not have reached the server
        // yet.
        assertFalse(TestHost.received("OpenScreenImg"));
        allowPermissions();
        assertTrue(TestHost.waitFor(() -> heard.contains("finish")));
        assertEquals("[show, finish]", heard.toString());
        // An image in the view's hierarchy shows that the picture was loaded, not only requested.
        assertTrue(ad.iv.getHierarchy().hasImage());
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/statistics", "Type", "3")
                && TestHost.received("report/iso", "p", "sign=1")));
    }

    /** Skip in feedback mode (FeedbackBut 1, JumpType 0) shows close and feedback; close reports and ends. */
    @Test
    public void skipInFeedbackModeShowsCloseAndFeedback() throws Exception {
        TestHost.ad("OpenScreenImg").addProperty("CountDown", "5");
        TestHost.ad("OpenScreenImg").addProperty("CloseType", "2");
        showAnswered();
        assertEquals(View.VISIBLE, ad.tvSkip.getVisibility());
        ad.tvSkip.performClick();
        assertEquals(View.GONE, ad.tvSkip.getVisibility());
        assertEquals(View.VISIBLE, ad.tvClose.getVisibility());
        assertEquals(View.VISIBLE, ad.tvFeedback.getVisibility());
        // Waits 1.5 s to show that, once skipped in feedback mode, nothing ends on its own; only
        // the close click adds finish.
        long end = SystemClock.uptimeMillis() + 1500;
        TestHost.waitFor(() -> SystemClock.uptimeMillis() > end);
        assertEquals("[show]", heard.toString());
        ad.tvClose.performClick();
        assertEquals("[show, finish]", heard.toString());
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/iso", "p", "sign=2")));
    }

    /** Skip without feedback mode reports the close and ends at once. */
    @Test
    public void plainSkipReportsCloseAndEnds() throws Exception {
        TestHost.ad("OpenScreenImg").addProperty("CountDown", "5");
        TestHost.ad("OpenScreenImg").addProperty("CloseType", "2");
        // FeedbackBut 0 turns feedback mode off, so skipping ends at once instead of showing close
        // and feedback.
        TestHost.ad("OpenScreenImg").addProperty("FeedbackBut", 0);
        showAnswered();
        ad.tvSkip.performClick();
        assertEquals("[show, finish]", heard.toString());
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/iso", "p", "sign=2")));
    }

    /** A click with IsopenWeb "1" opens WebViewAc on the ad's URL and reports the click. */
    @Test
    public void clickOpensWebViewAndReports() throws Exception {
        TestHost.ad("OpenScreenImg").addProperty("CountDown", "5");
        showAnswered();
        ad.iv.performClick();
        // Takes the intent the image click started from the host, which the assertions below
        // inspect.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewAc.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/landing.html", next.getStringExtra("url"));
        assertEquals("[show, click]", heard.toString());
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/statistics", "Type", "1")
                && TestHost.received("report/iso", "p", "sign=3")));
    }

    /** A CSJ answer shows the CSJ ad; its time over ends the countdown. */
    @Test
    public void csjAdShowsThenTimeOverEnds() throws Exception {
        TestHost.ad("OpenScreenImg").addProperty("IsCSJ", 1);
        showAnswered();
        // The own ad's view stays detached because the CSJ ad is shown in its place.
        assertFalse(ad.view.isAttachedToWindow());
        assertTrue(shows("AD") && shows("Skip"));
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/statistics", "Type", "3")));
        // Six seconds of looper time let the CSJ ad run out, which must produce finish without
        // further events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("[show, finish]", heard.toString());
    }

    /** A GDT answer shows the GDT ad in ly_gdt_splash; its dismissal ends the countdown. */
    @Test
    public void gdtAdShowsThenDismissedEnds() throws Exception {
        TestHost.ad("OpenScreenImg").addProperty("IsGDT", 1);
        showAnswered();
        assertFalse(ad.view.isAttachedToWindow());
        assertTrue(shows("AD"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("[show, finish]", heard.toString());
    }

    /** A CSJ or GDT miss (empty code id) makes the second request (IsDDSDK "1") and shows the own ad alone. */
    @Test
    public void thirdPartyMissFallsBackToOwnAd() throws Exception {
        // Both SDKs go through the same steps; server, heard and fl are reset on each pass so that
        // counts reflect that pass alone.
        for (String sdk : new String[]{"CSJ", "GDT"}) {
            server = TestHost.server();
            heard.clear();
            fl.removeAllViews();
            TestHost.ad("OpenScreenImg").addProperty("Is" + sdk, 1);
            // An empty ad-type id is the miss that triggers the second request.
            TestHost.ad("OpenScreenImg").addProperty(sdk + "AdsTypeID", "");
            showAnswered();
            assertTrue(TestHost.received("OpenScreenImg", "ClientInfo", "\"IsDDSDK\":\"1\""));
            assertTrue(ad.view.isAttachedToWindow());
            assertFalse(shows("AD"));
            // The message names the SDK so that a failure shows which pass broke; exactly one
            // child means only the own ad was added.
            assertEquals(sdk, 1, fl.getChildCount());
        }
    }

    /** A server answer without an ad reaches error(). */
    @Test
    public void noAdReachesError() throws Exception {
        // With the entry gone from the inventory, the answer carries no ad.
        server.inventory().remove("OpenScreenImg");
        allowPermissions();
        show();
        assertTrue(TestHost.waitFor(() -> !heard.isEmpty()));
        // The error text is compared verbatim with the SDK's message.
        assertEquals("[error 解析开屏数据失败]", heard.toString());
    }

    /** An ad without an image URL reaches error() once, and nothing else. */
    @Test
    public void missingImageReachesErrorOnce() throws Exception {
        TestHost.ad("OpenScreenImg").addProperty("ImgUrl", "");
        allowPermissions();
        show();
        assertTrue(TestHost.waitFor(() -> !heard.isEmpty()));
        // Waits another 2 s so that any late callback would appear in heard before the single
        // error is checked.
        long end = SystemClock.uptimeMillis() + 2000;
        TestHost.waitFor(() -> SystemClock.uptimeMillis() > end);
        assertEquals("[error 开屏图片加载失败]", heard.toString());
    }

    /**
     * Searches fl's subtree for views whose displayed text contains the given string.
     */
    private boolean shows(String text) {
        ArrayList<View> found = new ArrayList<>();
        fl.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
