/*
 * Robolectric tests of the launch splash and the screen it hands over to. Each test builds
 * WelcomeActivity from the package's launch intent, or WelcomeBookActivity from an explicit
 * intent, and runs it through setup(). It then drains the application's started-activity queue to
 * find the one app screen that opened next. Tests that touch the network start TestHost's server
 * and use TestHost.waitFor, which runs the looper in real time. The other tests use idle() to move
 * looper time forward.
 */
package com.seldenix.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bridelix.ddsdk.activity.DdSdkPermissionAc;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.seldenix.bookshelf.testing.TestHost;
import com.seldenix.bookshelf.view.activity.MainActivity;
import com.seldenix.bookshelf.view.activity.ReadBookActivity;
import com.seldenix.bookshelf.view.activity.WelcomeActivity;
import com.seldenix.bookshelf.view.activity.WelcomeBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The splash: WelcomeActivity as the launcher starts it, and WelcomeBookActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The sandbox's application; its shadow records every startActivity that opened() and TestHost
     * read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only WelcomeActivity gets the intent the launcher would send; other splash classes get a
     * plain explicit intent. The extra flags are added before setup() runs the activity to
     * resumed.
     */
    private Activity launch(Class<? extends WelcomeActivity> type, int flags) {
        Intent intent = type == WelcomeActivity.class
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, type);
        return Robolectric.buildActivity(type, intent.addFlags(flags)).setup().get();
    }

    /** The one app screen started so far (the SDK's screens left out), or null. */
    private Intent opened() {
        Intent found = null;
        // getNextStartedActivity removes what it returns, so each call sees only activities
        // started since the last drain. Screens outside the app package, such as the SDK's
        // permission screen, are dropped. A second app screen fails the assertNull.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().startsWith("com.seldenix")) {
                assertNull(found);
                found = i;
            }
        }
        return found;
    }

    private static String name(Intent intent) {
        // Returns null for a null intent, so assertEquals reports a mismatch instead of throwing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Moves the main looper's clock forward by ms and runs the tasks due by then, so posted delays
     * pass without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Ads off: the background fades out, MainActivity opens and the splash finishes. */
    @Test
    public void adsOffFadesToBookshelf() {
        // A showAdTime one hour (3600000 ms) ahead of now is the condition that turns ads off
        // here. The final assertion checks that showAd was written false, since its read default
        // is true.
        MApplication.getConfigPreferences().edit().putLong("showAdTime", System.currentTimeMillis() + 3600000).apply();
        Activity splash = launch(WelcomeActivity.class, 0);
        assertEquals(MainActivity.class.getName(), name(opened()));
        assertTrue(splash.isFinishing());
        // An alpha within 0.01 of 0 is the fade's end state.
        assertEquals(0f, splash.findViewById(R.id.ivBg).getAlpha(), 0.01f);
        assertFalse(MApplication.getConfigPreferences().getBoolean("showAd", true));
    }

    /** With pk_default_read set the fade opens ReadBookActivity (openFrom 1). */
    @Test
    public void defaultReadOpensReadingScreen() {
        // Uses the same one-hour window, plus the default-read preference switched on.
        MApplication.getConfigPreferences().edit().putLong("showAdTime", System.currentTimeMillis() + 3600000)
                .putBoolean(app.getString(R.string.pk_default_read), true).apply();
        Activity splash = launch(WelcomeActivity.class, 0);
        Intent next = opened();
        assertEquals(ReadBookActivity.class.getName(), name(next));
        // The default of 0 makes a missing openFrom extra fail.
        assertEquals(1, next.getIntExtra("openFrom", 0));
        assertTrue(splash.isFinishing());
    }

    /** No ad type configured (ads on): WelcomeBookActivity falls back to the fade and opens MainActivity. */
    @Test
    public void noAdTypeFallsBackToFade() {
        // No preference is set here. showAd is read with default false, so passing means the
        // splash wrote it true.
        Activity splash = launch(WelcomeBookActivity.class, 0);
        assertTrue(MApplication.getConfigPreferences().getBoolean("showAd", false));
        assertEquals(MainActivity.class.getName(), name(opened()));
        assertTrue(splash.isFinishing());
    }

    /** A relaunch brought to front finishes at once and opens nothing. */
    @Test
    public void relaunchToFrontFinishesAtOnce() {
        // The splash finishes during setup. The 1.5 s idle then lets any delayed start run, and
        // none may appear.
        Activity splash = launch(WelcomeActivity.class, Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(splash.isFinishing());
        idle(1500);
        assertNull(opened());
    }

    /** Type "1": after the permission screen the DdSdk splash shows over the background; its end opens MainActivity. */
    @Test
    public void ddSdkSplashThenBookshelf() throws Exception {
        // Resets the server's inventory and its recorded requests before the SDK's first ad
        // request.
        TestHost.server();
        new AdHelper().setAdType("1");
        // With this false, the SDK starts its permission screen, which the test waits for.
        DdSdkHelper.isPermissionFinish = false;
        Activity splash = launch(WelcomeActivity.class, 0);
        // peek leaves the intent in the queue so that startNext can take it.
        assertTrue(TestHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Activity perm = TestHost.startNext();
        assertTrue(perm instanceof DdSdkPermissionAc);
        ShadowActivity.PermissionsRequest req = shadowOf(perm).getLastRequestedPermission();
        shadowOf(app).grantPermissions(req.requestedPermissions);
        // A fresh int[] is all zeros, and PERMISSION_GRANTED is 0, so every permission is answered
        // as granted.
        perm.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[req.requestedPermissions.length]);
        assertTrue(TestHost.waitFor(() -> splash.findViewById(R.id.ivBg).getVisibility() == View.GONE));
        assertTrue(((ViewGroup) splash.findViewById(R.id.flad)).getChildCount() > 0);
        // Checks that the server recorded an OpenScreenImg request whose ShowType field contains
        // "1".
        assertTrue(TestHost.received("OpenScreenImg", "ShowType", "1"));
        // Nothing may open while the ad shows. This call also drains the permission screen's
        // intent.
        assertNull(opened());
        assertTrue(TestHost.waitFor(splash::isFinishing));
        assertEquals(MainActivity.class.getName(), name(opened()));
    }

    /** Type "2": the GDT splash fills the ad container, Back is swallowed, dismissed it opens MainActivity. */
    @Test
    public void gdtSplashDismissedOpensBookshelf() {
        // Sets no server: the test needs no request to the ad server for this path.
        new AdHelper().setAdType("2");
        Activity splash = launch(WelcomeActivity.class, 0);
        idle(100);
        assertTrue(((ViewGroup) splash.findViewById(R.id.flad)).getChildCount() > 0);
        // A true return for the Back press means it was consumed. The matching up event completes
        // the key pair.
        assertTrue(splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());
        assertNull(opened());
        // Moves looper time 5.5 s forward, by which point the test expects the ad to have been
        // dismissed.
        idle(5500);
        assertEquals(MainActivity.class.getName(), name(opened()));
        assertTrue(splash.isFinishing());
    }
}
