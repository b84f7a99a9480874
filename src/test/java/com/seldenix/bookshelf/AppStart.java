package com.seldenix.bookshelf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.standin.StandInAdServer;
import com.seldenix.bookshelf.view.activity.MainActivity;
import com.seldenix.bookshelf.view.activity.ReadBookActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start runner, not a test (it asserts nothing): starts the stand-in ad server on 127.0.0.1,
 * points the SDK at it, lets Robolectric create the manifest's application and launcher activity,
 * runs the main looper in real time through the splash (at most 15 s) and prints the screens reached.
 * <pre>
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.ad=1|2|off]
 * </pre>
 * start.ad: the ad type of this start, "1" (DdSdk splash, default) or "2" (GDT); "off" stores an
 * ad-free period, so the splash fades.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static StandInAdServer server;

    @BeforeClass
    public static void startServer() {
        // before any SDK class loads: NetRequest reads its hosts once
        server = StandInAdServer.start(0, MApplication.DDSDK_APP_KEY);
        server.pointSdkAtThis();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName() + ", SDK init " + DdSdkHelper.isInit
                + ", ad server " + server.baseUrl());
        // a device always has an ANDROID_ID; Robolectric's has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5eed0000a1b2c3d4");
        // The default is "1". Any value other than "off" is stored as AdType exactly as given.
        String ad = System.getProperty("start.ad", "1");
        if (ad.equals("off")) {
            // showAdTime is set one hour (3600000 ms) ahead of now.
            MApplication.getConfigPreferences().edit().putLong("showAdTime", System.currentTimeMillis() + 3600000).apply();
        } else {
            MApplication.getConfigPreferences().edit().putString("AdType", ad).apply();
        }

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = create(launch), top = splash;
        String state = "";
        int requests = 0;
        // last is the time of the previous looper step. end caps the run at 15 s. done is when
        // MainActivity or ReadBookActivity first opened, 0 while neither has.
        long last = System.currentTimeMillis(), end = last + 15000, done = 0;
        // Stops at 15 s, or 1 s after the first main screen opened, so that screen's start-up
        // output still appears.
        while (last < end && (done == 0 || last - done < 1000)) {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            // Advances the looper clock by the real time that passed, so splash timers fire at
            // their real pace.
            ShadowLooper.idleMainLooper(now - last, TimeUnit.MILLISECONDS);
            last = now;
            // requests counts the entries already printed, so each received request is printed
            // once.
            for (; requests < server.received().size(); requests++) {
                System.out.println("  ad server got " + server.received().get(requests).get("path"));
            }
            Intent next;
            // Drains every started intent, because one looper step can start several screens.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
                // An intent with no component while a permission request is pending is answered
                // here and not created.
                if (next.getComponent() == null && asked != null) {
                    // the system's permission dialog: the user allows all (0 = PERMISSION_GRANTED)
                    System.out.println("permissions allowed: " + String.join(", ", asked.requestedPermissions));
                    shadowOf(app).grantPermissions(asked.requestedPermissions);
                    top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                            new int[asked.requestedPermissions.length]);
                    continue;
                }
                top = create(next);
                // Only the first main screen sets done, so later screens do not extend the run.
                if ((top instanceof MainActivity || top instanceof ReadBookActivity) && done == 0) {
                    done = now;
                }
            }
            View bg = splash.findViewById(R.id.ivBg);
            ViewGroup flad = splash.findViewById(R.id.flad);
            String s = (flad.getChildCount() > 0 ? "ad view in flad" : "no ad") + ", background "
                    + (bg.getVisibility() == View.GONE ? "hidden" : bg.getAlpha() < 1f ? "fading" : "shown");
            // The state is printed only when it changes, so each splash transition appears once.
            if (!s.equals(state)) {
                System.out.println("  splash: " + (state = s));
            }
        }
        System.out.println("splash finished: " + splash.isFinishing());
    }

    /** Creates a started screen as Android would, and names it. */
    private static Activity create(Intent intent) throws ClassNotFoundException {
        // Needs an explicit intent: a null component throws NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
