package com.seldenix.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.seldenix.bookshelf.testing.TestHost;
import com.seldenix.bookshelf.view.activity.ReadBookActivity;
import com.seldenix.bookshelf.widget.page.PageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MApplication's ad type choice, AdHelper's on/off rule and its flow ad in ReadBookActivity's ad_show row. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    /**
     * The first assertion of isShowAdRules needs showAd unset, so these tests rely on each one
     * starting with empty config preferences.
     */
    private final SharedPreferences prefs = MApplication.getConfigPreferences();

    /** A configured ADType decides AdType at start: a fixed type as it is, a percentage through randType. */
    @Test
    public void applicationResolvesConfiguredAdType() {
        MApplication app = (MApplication) RuntimeEnvironment.getApplication();
        prefs.edit().putString("ADType", "2").apply();
        // onCreate is called again by hand so that MApplication reads the ADType just stored. The
        // run at application start saw none.
        app.onCreate();
        assertEquals("2", new AdHelper().getAdType());
        // The test expects a percentage of 100 to give "1" every time, so the result does not
        // depend on chance.
        prefs.edit().putString("ADType", "100").apply();
        app.onCreate();
        assertEquals("1", new AdHelper().getAdType());
    }

    /** Ads show only with showAd on and ADControl not negative. */
    @Test
    public void isShowAdRules() {
        AdHelper helper = new AdHelper();
        assertFalse(helper.isShowAd());
        prefs.edit().putBoolean("showAd", true).apply();
        assertTrue(helper.isShowAd());
        // ADControl is stored as a string. "-1" turns ads off even while showAd is still true.
        prefs.edit().putString("ADControl", "-1").apply();
        assertFalse(helper.isShowAd());
    }

    private ReadBookActivity readWithAds(String type) {
        prefs.edit().putBoolean("showAd", true).apply();
        // The type is stored before the activity is built, because the flow ad is chosen while the
        // activity is set up.
        new AdHelper().setAdType(type);
        return Robolectric.buildActivity(ReadBookActivity.class).setup().get();
    }

    /** ReadBookActivity shows its binding's layout and, type "1", gets the DdSdk flow ad (type 1) in ad_show, shown. */
    @Test
    public void readingScreenGetsDdSdkFlowAd() throws Exception {
        // Restores the server's inventory, clears its request log and points the SDK at it before
        // the activity asks for its flow ad.
        TestHost.server();
        ReadBookActivity read = readWithAds("1");
        FrameLayout content = read.findViewById(android.R.id.content);
        assertEquals(R.id.fl_content, content.getChildAt(0).getId());
        assertTrue(read.findViewById(R.id.pageView) instanceof PageView);
        LinearLayout adShow = read.findViewById(R.id.ad_show);
        // The type 1 ad is fetched over HTTP. waitFor keeps driving the main looper until the ad
        // view lands in ad_show.
        assertTrue(TestHost.waitFor(() -> adShow.getChildCount() > 0));
        assertNotNull(adShow.getChildAt(0).findViewById(R.id.iv));
        assertTrue(TestHost.received("InformationStreamImg", "ShowType", "1"));
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/", "p", "sign=1")));
    }

    /** Type "2": the GDT express ad is rendered into a visible ad_show. */
    @Test
    public void readingScreenGetsGdtFlowAd() {
        ReadBookActivity read = readWithAds("2");
        LinearLayout adShow = read.findViewById(R.id.ad_show);
        // This test does not start the ad server. One idle of the main looper runs what the setup
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adShow.getChildCount());
        assertTrue(adShow.getChildAt(0) instanceof NativeExpressADView);
        assertEquals(View.VISIBLE, adShow.getVisibility());
    }
}
