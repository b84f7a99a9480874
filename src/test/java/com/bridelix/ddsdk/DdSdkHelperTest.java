/*
 * Robolectric tests of DdSdkHelper.init and what follows it: a missing app id, custom permission
 * handling, the permission screen, a failing CSJ init and a wrong app key. The test application
 * has already run its own init, so several tests first drain that start with settleAppStart. Tests
 * then call init again with their own DDSDK and reset the public static flags isInit,
 * isPermissionFinish and isInitThirdPartySDKOk by hand, because those flags keep their values from
 * one init call to the next.
 */
package com.bridelix.ddsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.bridelix.ddsdk.activity.DdSdkPermissionAc;
import com.bridelix.ddsdk.ad.DdSdkFlowAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.DDSDK;
import com.bridelix.ddsdk.csj.TTAdManagerHolder;
import com.bridelix.ddsdk.util.ZkkUtil;
import com.seldenix.bookshelf.MApplication;
import com.seldenix.bookshelf.testing.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DdSdkHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every test starts with the server that TestHost routes the SDK's requests to.
        TestHost.server();
    }

    /** The ids the app gives, as MApplication passes them. */
    private DDSDK.Builder ids() {
        return new DDSDK.Builder().setApp(app).setUserId(MApplication.DDSDK_USER_ID).setAppId(MApplication.DDSDK_APP_ID)
                .setAppKey(MApplication.DDSDK_APP_KEY).setCsjAppId(MApplication.CSJ_APP_ID).setGdtAppId(MApplication.GDT_APP_ID);
    }

    /** Drains the app's own start (its permission screen after 1 s). */
    private void settleAppStart() {
        // idleFor runs main-looper tasks due within 1 s, which includes the delayed start of the
        // permission screen. The started intents are then cleared so later assertions see only
        // their own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(app).clearNextStartedActivities();
    }

    /** A missing app id stops init before anything is set up: not initialised, no key taken, no permission screen. */
    @Test
    public void missingIdStopsBeforeSetup() {
        settleAppStart();
        // Cleared so the assertion below shows that this call left it false, not that an earlier
        // init did.
        DdSdkHelper.isInit = false;
        DdSdkHelper.init(new DDSDK.Builder().setApp(app).setUserId("u2").setAppKey("k2").create());
        assertFalse(DdSdkHelper.isInit);
        // userId and appKey still hold the app's ids rather than u2 and k2, so nothing from the
        // rejected builder was stored.
        assertEquals(MApplication.DDSDK_USER_ID, DdSdkHelper.userId);
        assertEquals(MApplication.DDSDK_APP_KEY, DdSdkHelper.appKey);
        // Two seconds covers the 1 s delay after which a permission screen would otherwise have
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** With custom permission handling the stats start at once: the first start's count_new arrives decrypted. */
    @Test
    public void customPermissionStartsStatsAtOnce() throws Exception {
        settleAppStart();
        // Makes this init report as a first start, which is what sends count_new.
        StatsTest.freshInstall(ZkkUtil.class);
        DdSdkHelper.isPermissionFinish = false;
        DdSdkHelper.init(ids().setCustomRequestPermission(true).create());
        assertTrue(DdSdkHelper.isInit);
        assertTrue(DdSdkHelper.isPermissionFinish);
        // received must find this AppID, FeeTypeID and DeviceName prefix in the p parameter of the
        // count_new request.
        assertTrue(TestHost.waitFor(() -> TestHost.received("/count_new.php",
                "p", "AppID=" + MApplication.DDSDK_APP_ID + "&FeeTypeID=0&DeviceName=")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Without it the app's start opens DdSdkPermissionAc after 1 s; any answer sets isPermissionFinish and closes it. */
    @Test
    public void permissionScreenSetsPermissionFinish() throws Exception {
        // No settleAppStart here: this test needs the app's own pending permission screen.
        DdSdkHelper.isPermissionFinish = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(app).peekNextStartedActivity();
        assertEquals(DdSdkPermissionAc.class.getName(), started.getComponent().getClassName());
        // The SDK starts the screen from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity ac = TestHost.startNext();
        ShadowActivity.PermissionsRequest asked = shadowOf(ac).getLastRequestedPermission();
        // Only a subset is checked, so the screen may ask for more permissions than these.
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)));
        assertFalse(DdSdkHelper.isPermissionFinish);
        // Every permission is refused, showing that a refusal still completes the flow.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        ac.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertTrue(DdSdkHelper.isPermissionFinish);
        assertTrue(ac.isFinishing());
    }

    /** A failed CSJ init (empty CSJ id) still marks third-party init finished, so ads do not wait for it. */
    @Test
    public void csjInitFailureFinishesThirdPartyInit() {
        // Both flags are reset so the assertions reflect only this init call.
        TTAdManagerHolder.sInit = false;
        DdSdkHelper.isInitThirdPartySDKOk = false;
        DdSdkHelper.init(ids().setCsjAppId("").create());
        assertTrue(DdSdkHelper.isInitThirdPartySDKOk);
        // TTAdManagerHolder.get throws because the CSJ init did not complete, even though the
        // third-party flag is set.
        assertThrows(RuntimeException.class, TTAdManagerHolder::get);
    }

    /** A wrong app key: the server refuses the CheckKey with its Info, and the ad request ends in the host's error. */
    @Test
    public void wrongAppKeyEndsInError() throws Exception {
        // setShowLog(true) lets the mismatch message reach the DdSdkLog tag checked at the end.
        DdSdkHelper.init(ids().setAppKey("NOT_THE_APP_KEY").setShowLog(true).create());
        // A plain Activity is enough to host the ad request.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        new DdSdkFlowAd().getFlowViews(host, 1, new DdSdkFlowAd.FlowCallback() {
            public void show() { heard.add("show"); }
            public void getFlowView(View view) { heard.add("view"); }
            public void flowClose() { heard.add("close"); }
            public void error(String msg) { heard.add("error"); }
        });
        // Waits for the first callback, then requires it to be the only one and to be error.
        assertTrue(TestHost.waitFor(() -> !heard.isEmpty()));
        assertEquals(Collections.singletonList("error"), heard);
        // The request still reaches the server with the app id; it is the server's answer that is
        // refused.
        assertTrue(TestHost.received("InformationStreamImg.php", "AppID", MApplication.DDSDK_APP_ID));
        assertTrue(ShadowLog.getLogsForTag("DdSdkLog").stream().anyMatch(l -> l.msg.contains("CheckKey does not match")));
    }
}
