/*
 * Robolectric tests of the permission requests made through j, run inside the same package as j.
 * Each test first re-initialises TTAdManagerHolder with this sandbox's application. It calls j.a
 * with permissions and a recording callback, then builds each started TTDelegateActivity. Answers
 * are fed back through onRequestPermissionsResult, and the test compares the recorded answers
 * against the expected list.
 */
package com.ss.android.downloadlib.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.bridelix.ddsdk.csj.TTAdManagerHolder;
import com.seldenix.bookshelf.MApplication;
import com.ss.android.downloadlib.activity.TTDelegateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds one string per callback invocation, in order; a fresh list for each test.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        // CSJ's init hands the download lib this app's context (SDK statics outlive the previous test's app)
        TTAdManagerHolder.sInit = false;
        TTAdManagerHolder.init(app, MApplication.CSJ_APP_ID);
        // One second of looper time lets the work the init posted run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drops anything init started, so the tests see only the windows j.a opens.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * The no-argument method records "granted"; the String method records "refused" followed by
     * its argument.
     */
    private j.a callback(String name) {
        return new j.a() {
            public void a() { heard.add(name + " granted"); }
            public void a(String status) { heard.add(name + " refused " + status); }
        };
    }

    /** The permission window that j.a started, as Android creates it. */
    private Activity open(Intent started) {
        // Fails fast if the started intent targets some other screen.
        assertEquals(TTDelegateActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(TTDelegateActivity.class, started).setup().get();
    }

    /** The system window's answer to a request, as the user gives it. */
    private void answer(Activity window, int... grants) {
        // The grants array is matched position by position with requestedPermissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(window).getLastRequestedPermission();
        window.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, grants);
    }

    /** Two requests: each answer, refused (with the refused permission) or granted, reaches its own callback once. */
    @Test
    public void answersReachTheirCallbackOnceByKey() throws Exception {
        j.a(new String[]{Manifest.permission.READ_PHONE_STATE}, callback("phone"));
        Thread.sleep(2); // a request's key is its time in ms
        j.a(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, callback("storage"));
        // The two windows may come back in either order; they are sorted out below.
        Intent one = shadowOf(app).getNextStartedActivity(), other = shadowOf(app).getNextStartedActivity();
        Activity phone = open(one), storage = open(other);
        // The storage request is the one with two permissions, so the windows are swapped if they
        // arrived in the other order.
        if (shadowOf(phone).getLastRequestedPermission().requestedPermissions.length == 2) {
            Activity swap = phone;
            phone = storage;
            storage = swap;
        }
        // Grants the first permission and denies the second; the expected entry names the denied
        // ACCESS_FINE_LOCATION.
        answer(storage, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        answer(phone, PackageManager.PERMISSION_GRANTED);
        // The expected list holds "phone granted" once, so this repeated answer must reach no
        // callback.
        answer(phone, PackageManager.PERMISSION_GRANTED);
        assertEquals(Arrays.asList("storage refused " + Manifest.permission.ACCESS_FINE_LOCATION, "phone granted"), heard);
        assertTrue(phone.isFinishing());
    }

    /** b(permission) tells whether that one permission is granted. */
    @Test
    public void checksOnePermission() {
        // The permission is denied first and then granted, so one test covers both results of j.b.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertFalse(j.b(Manifest.permission.READ_PHONE_STATE));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(j.b(Manifest.permission.READ_PHONE_STATE));
    }
}
