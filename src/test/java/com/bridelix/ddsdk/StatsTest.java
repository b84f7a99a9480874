package com.bridelix.ddsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import com.bridelix.ddsdk.ad.DdSdkFlowAd;
import com.bridelix.ddsdk.standin.StandInAdServer;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.ZkkUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldenix.bookshelf.MApplication;
import com.seldenix.bookshelf.testing.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    /**
     * A fresh install for one counter: its file (which outlives the test's app) is removed. The app goes to the
     * background first, so that stay timers left running by earlier starts in this JVM do not rewrite the file.
     */
    static File freshInstall(Class<?> util) throws Exception {
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.emptyList());
        // filePath is a static field read by reflection; renaming it breaks this helper for every
        // counter.
        Field path = util.getDeclaredField("filePath");
        path.setAccessible(true);
        File file = new File((String) path.get(null));
        // The result is ignored, since a file that is already missing is just as good.
        file.delete();
        return file;
    }

    /** The second open of the day sends CountOpen2; count_alive waits for another day. */
    @Test
    public void secondOpenSendsCountOpen2() throws Exception {
        TestHost.server();
        freshInstall(ZkkUtil.class);
        ZkkUtil.init();
        // The bare "AppID=" prefix matches any AppID; the first init counts as a new install.
        assertTrue(TestHost.waitFor(() -> TestHost.received("/count_new.php", "p", "AppID=")));
        // A second init on the same day counts as another open, not a new day.
        ZkkUtil.init();
        assertTrue(TestHost.waitFor(() -> TestHost.received("/count_open.php", "p", "CountOpen=CountOpen2",
                "p", "AppID=" + MApplication.DDSDK_APP_ID)));
        assertFalse(TestHost.received("/count_alive.php"));
    }

    /** A start on another day (the device's date moved on: UTC-12, then UTC+14) sends count_alive with that day's key. */
    @Test
    public void startOnAnotherDaySendsCountAlive() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            TestHost.server();
            freshInstall(ZkkUtil.class);
            // Etc/GMT+12 is UTC−12; the POSIX sign is reversed. Moving to UTC+14 puts the local
            // date ahead at any instant, because the zones are 26 h apart. At 11:00 UTC it is
            // 23:00 the day before in UTC−12 and 01:00 the next day in UTC+14.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            ZkkUtil.init();
            assertTrue(TestHost.waitFor(() -> TestHost.received("/count_new.php", "p", "AppID=")));
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
            ZkkUtil.init();
            assertTrue(TestHost.waitFor(() -> TestHost.received("/count_alive.php", "p", "AppID=" + MApplication.DDSDK_APP_ID,
                    "p", "DeviceName=")));
        } finally {
            // Restored in finally, so later tests in this JVM keep the usual zone.
            TimeZone.setDefault(zone);
        }
    }

    /** A stats file left empty or cut short by a failed write is made anew, as on a new device; an empty AG file counts from zero. */
    @Test
    public void brokenStatsFilesStartAnew() throws Exception {
        // The first value is an empty file; the second is JSON cut off in the middle of a value.
        for (String broken : new String[]{"", "{\"date\": "}) {
            TestHost.server();
            Files.write(freshInstall(ZkkUtil.class).toPath(), broken.getBytes());
            ZkkUtil.init();
            assertTrue(broken, TestHost.waitFor(() -> TestHost.received("/count_new.php", "p", "AppID=")));
        }
        Files.write(freshInstall(AGUtil.class).toPath(), new byte[0]);
        AGUtil.init();
        AGUtil.addPv(73, 3);
        // addPv(73, 3) gives the key "73-3-PV" with a count of 1, so the empty file added nothing.
        assertEquals("{\"73-3-PV\":1}", AGUtil.getAgValue());
    }

    /** AGUtil counts a show and a click per ad type; the next ad request carries them in ClientInfo's ag. */
    @Test
    public void agCountsReachTheNextRequest() throws Exception {
        StandInAdServer server = TestHost.server();
        freshInstall(AGUtil.class);
        AGUtil.init();
        AGUtil.addPv(71, 3);
        AGUtil.addClick(71, 3);
        AGUtil.addPv(72, 3);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DdSdkFlowAd().getFlowViews(host, 1, new DdSdkFlowAd.FlowCallback() {
            public void show() { }
            public void getFlowView(View view) { }
            public void flowClose() { }
            public void error(String msg) { }
        });
        // Waits until a flow request carries the counts in its ClientInfo.
        assertTrue(TestHost.waitFor(() -> TestHost.received("InformationStreamImg.php", "ClientInfo", "71-3-PV")));
        JsonObject ag = null;
        // If several flow requests arrived, the last one is the one checked.
        for (Map<String, String> r : server.received()) {
            if (r.get("path").contains("InformationStreamImg")) {
                // ag is a JSON string nested inside ClientInfo, so it is parsed twice.
                String text = JsonParser.parseString(r.get("ClientInfo")).getAsJsonObject().get("ag").getAsString();
                ag = JsonParser.parseString(text).getAsJsonObject();
            }
        }
        assertEquals(1, ag.get("71-3-PV").getAsInt());
        assertEquals(1, ag.get("71-3-Click").getAsInt());
        assertEquals(1, ag.get("72-3-PV").getAsInt());
        // A type with no click has no Click key at all, not a key set to zero.
        assertFalse(ag.has("72-3-Click"));
    }
}
