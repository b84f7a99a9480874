package com.bridelix.ddsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.ad.DdSdkFlowAd;
import com.bridelix.ddsdk.standin.StandInAdServer;
import com.bridelix.ddsdk.util.AGUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.qq.e.ads.nativ.NativeExpressADView;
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
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Robolectric tests of DdSdkFlowAd against the TestHost server. Each test checks what the callback
 * heard and what the server received.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowAdTest {
    /**
     * Static so that count() and FlowVideoAdTest read the same server. A test or loop round that
     * replaces it must do so before it requests, so that its counts cover only that round.
     */
    static StandInAdServer server;
    final List<String> heard = new ArrayList<>();
    View delivered;
    Activity host;
    FrameLayout content;

    /** The host's screen, after the SDK's permission screen has been started (its answer is not needed here). */
    @Before
    public void setUp() {
        server = TestHost.server();
        // Idling one second lets the permission screen the app starts get queued, and the next
        // line discards it. Without this, getNextStartedActivity() in the click check would return
        // that screen instead of WebViewAc.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        content = new FrameLayout(host);
        host.setContentView(content);
    }

    /** Asks for a flow ad of the type, as a host app does. */
    void request(int type) {
        // Reset both so that a wait in a later round cannot pass on an earlier round's view or
        // events.
        heard.clear();
        delivered = null;
        new DdSdkFlowAd().getFlowViews(host, type, new DdSdkFlowAd.FlowCallback() {
            public void show() { heard.add("show"); }
            public void getFlowView(View view) { delivered = view; }
            public void flowClose() { heard.add("close"); }
            public void error(String msg) { heard.add("error " + msg); }
        });
    }

    /** Asks for a flow ad of the type and puts the delivered view on screen. */
    void load(int type) throws InterruptedException {
        request(type);
        // The heard list is the failure message, so an error() in place of a view shows up in the
        // report.
        assertTrue(heard.toString(), TestHost.waitFor(() -> delivered != null));
        // Only the latest delivered view stays on screen.
        content.removeAllViews();
        content.addView(delivered);
    }

    /**
     * Counts received requests whose path contains part and whose key contains value. A missing
     * key counts as "", so a value of "" matches every request on that path.
     */
    static int count(String part, String key, String value) {
        int n = 0;
        for (Map<String, String> r : server.received()) {
            n += r.get("path").contains(part) && r.getOrDefault(key, "").contains(value) ? 1 : 0;
        }
        return n;
    }

    private static int agClicks() {
        // A missing "1-1-Click" entry reads as 0.
        Matcher m = Pattern.compile("\"1-1-Click\":(\\d+)").matcher(AGUtil.getAgValue());
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    private String text(int id) {
        return ((TextView) delivered.findViewById(id)).getText().toString();
    }

    static View control(View ad, String word) {
        ArrayList<View> found = new ArrayList<>();
        ad.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first view carrying the word and throws if there is none.
        return found.get(0);
    }

    /** Types 1, 3, 4, 6, 9: texts and image, show() once shown with its reports and its timer stopped; a click opens the page, counts and reports once. */
    @Test
    public void ownTypesShowAndClick() throws Exception {
        for (int type : new int[]{1, 3, 4, 6, 9}) {
            server = TestHost.server();
            // After show the timer threads must shrink back to a subset of this set, which means
            // the ad's timer stopped.
            Set<Thread> timersBefore = TestHost.timerThreads();
            load(type);
            // Type 9 is not text-checked. Types 1 and 3 show the same two texts in opposite order.
            if (type == 1 || type == 3) {
                assertEquals(type == 1 ? "Flow ad|Stand-in advertiser" : "Stand-in advertiser|Flow ad", text(R.id.tv1) + "|" + text(R.id.tv2));
            } else if (type != 9) {
                assertEquals("Flow ad", text(R.id.tv1));
            }
            SimpleDraweeView iv = delivered.findViewById(R.id.iv);
            assertTrue("image of type " + type, TestHost.waitFor(() -> iv.getHierarchy().hasImage()));
            assertTrue("show of type " + type, TestHost.waitFor(() -> heard.contains("show")));
            assertTrue(TestHost.waitFor(() -> timersBefore.containsAll(TestHost.timerThreads())));
            assertTrue(TestHost.waitFor(() -> TestHost.received("report/statistics.php", "Type", "7")
                    && TestHost.received("report/iso.php", "p", "sign=1")));
            int clicks = agClicks();
            // After two clicks in a row, one started page, one counter step and one Type 6 report
            // show that the second click is ignored.
            delivered.performClick();
            delivered.performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebViewAc.class.getName(), next.getComponent().getClassName());
            assertEquals(clicks + 1, agClicks());
            assertTrue(TestHost.waitFor(() -> count("report/statistics.php", "Type", "6") > 0
                    && count("report/iso.php", "p", "sign=3") > 0));
            // Counted again after the wait, because the wait only proves at least one report.
            assertEquals(1, count("report/statistics.php", "Type", "6"));
            // Clicks add nothing to what the host hears: no close and no error.
            assertEquals("[show]", heard.toString());
        }
    }

    /** Two taps on a third-party ad send one click report. */
    static void twoTapsReportOnce(View ad) throws InterruptedException {
        control(ad, "AD").performClick();
        control(ad, "AD").performClick();
        assertTrue(TestHost.waitFor(() -> count("report/statistics.php", "Type", "6") > 0
                && count("report/iso.php", "p", "sign=3") > 0));
        assertEquals(1, count("report/statistics.php", "Type", "6"));
    }

    /** A CSJ answer: the feed (type 1) or the banner (type 9) shows in the view, show() on exposure, a click reported once, its close calls flowClose(). */
    @Test
    public void csjFeedAndBannerCloseTellTheHost() throws Exception {
        for (int type : new int[]{1, 9}) {
            server = TestHost.server();
            // The CSJ flag goes on the new server's answer before loading.
            TestHost.ad("InformationStreamImg").addProperty("IsCSJ", 1);
            load(type);
            assertTrue(TestHost.waitFor(() -> heard.contains("show") && TestHost.received("report/statistics.php", "Type", "7")));
            twoTapsReportOnce(delivered);
            control(delivered, "Close").performClick();
            assertEquals("[show, close]", heard.toString());
            // The ad's close also empties the delivered view.
            assertEquals(0, ((ViewGroup) delivered).getChildCount());
        }
    }

    /** A GDT answer: its express view in the flow view, show() on exposure, a click reported once, its close calls flowClose() and empties the view. */
    @Test
    public void gdtAnswerShowsGdtView() throws Exception {
        TestHost.ad("InformationStreamImg").addProperty("IsGDT", 1);
        load(4);
        assertTrue(TestHost.waitFor(() -> heard.contains("show")));
        assertTrue(((ViewGroup) delivered).getChildAt(0) instanceof NativeExpressADView);
        twoTapsReportOnce(delivered);
        control(delivered, "Close").performClick();
        assertEquals("[show, close]", heard.toString());
        assertEquals(0, ((ViewGroup) delivered).getChildCount());
    }

    /** An answer with no ad (an empty list) reaches error(). */
    @Test
    public void emptyAnswerReachesError() throws Exception {
        // An empty array replaces the InformationStreamImg answer.
        server.inventory().add("InformationStreamImg", new JsonArray());
        request(1);
        assertTrue(TestHost.waitFor(() -> !heard.isEmpty()));
        // The exact error text is heard once, with no show before it.
        assertEquals("[error 信息流无广告]", heard.toString());
    }

    /** A third-party miss makes the second request and delivers the own ad. */
    @Test
    public void thirdPartyMissFallsBackToOwnAd() throws Exception {
        TestHost.ad("InformationStreamImg").addProperty("IsCSJ", 1);
        // The empty CSJ slot id makes the CSJ load miss, which triggers the second request.
        TestHost.ad("InformationStreamImg").addProperty("CSJAdsTypeID", "");
        load(4);
        assertTrue(TestHost.waitFor(() -> delivered.findViewById(R.id.tv1) != null));
        assertEquals("Flow ad", text(R.id.tv1));
        // Both requests go to InformationStreamImg, and only one carries IsDDSDK "1" in its
        // ClientInfo.
        assertEquals(2, count("InformationStreamImg", "ClientInfo", ""));
        assertEquals(1, count("InformationStreamImg", "ClientInfo", "\"IsDDSDK\":\"1\""));
    }
}
