/*
 * Robolectric tests of what a click on the SDK's own flow ad leads to: the APK download and
 * installer handoff, the download dialog, deep links, WebViewAc with scheme targets, and the
 * dislike report. Each test reuses a FlowAdTest instance for setup and for loading a type-1 ad.
 * Before loading, it edits the server's InformationStreamImg answer through TestHost.ad. It then
 * checks the activities started on the application shadow and the requests tallied by
 * FlowAdTest.count.
 */
package com.bridelix.ddsdk;

import static com.bridelix.ddsdk.FlowAdTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.StrictMode;
import android.os.strictmode.Violation;
import android.view.View;
import android.webkit.WebView;

import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.util.OwnApkUtil;
import com.seldenix.bookshelf.testing.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Click-through of the SDK's own ads, driven through a type-1 flow ad. */
@RunWith(RobolectricTestRunner.class)
public class ClickThroughTest {
    private final FlowAdTest flow = new FlowAdTest();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One-slot holder so the waitFor lambda can keep the intent it found, since a lambda cannot
     * assign a local variable.
     */
    private final Intent[] next = new Intent[1];

    @Before
    public void setUp() {
        flow.setUp();
    }

    private boolean started() throws InterruptedException {
        next[0] = null;
        // getNextStartedActivity consumes the intent it returns. The condition therefore keeps the
        // first non-null one in next[0] and stops polling once it is set.
        return TestHost.waitFor(() -> next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    }

    private static void resolvable(String uri) {
        // Registers a package-manager match for a VIEW intent on the URI, so code that checks
        // whether a scheme resolves finds an activity for it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.reader";
        info.activityInfo.name = "com.example.reader.Open";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    /** An .apk target downloads from the server and goes to the installer as a readable content:// URI; IsOwnApk "1" writes the own-APK marker. */
    @Test
    public void apkDownloadsAndWritesOwnApkMarker() throws Exception {
        TestHost.ad("InformationStreamImg").addProperty("AdsUrl", "{base}/files/ad.apk");
        TestHost.ad("InformationStreamImg").addProperty("IsOwnApk", "1");
        flow.load(1);
        flow.delivered.performClick();
        assertTrue(started());
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        assertEquals("application/vnd.android.package-archive", next[0].getType());
        assertEquals("content", next[0].getData().getScheme());
        // The content URI must be readable through the app's ContentResolver and yield the whole
        // file, which the test expects to be 4096 bytes.
        assertEquals(4096, app.getContentResolver().openInputStream(next[0].getData()).readAllBytes().length);
        // Android's check for intents leaving the app (what startActivity runs on a device)
        List<Violation> violations = new ArrayList<>();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().detectContentUriWithoutPermission()
                .penaltyListener(Runnable::run, violations::add).build());
        // prepareToLeaveProcess is hidden API, so it is reached by reflection. It is where
        // StrictMode inspects an outgoing intent's URI.
        Intent.class.getMethod("prepareToLeaveProcess", Context.class).invoke(next[0], app);
        assertEquals(List.of(), violations);
        // Restored so the stricter policy does not carry over into later tests.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        // The marker path lives in a private static field of OwnApkUtil, so it is read by
        // reflection.
        Field marker = OwnApkUtil.class.getDeclaredField("file");
        marker.setAccessible(true);
        // The marker holds the active_callback_app.php report URL for the ad's AdsID 1006.
        assertEquals(FlowAdTest.server.baseUrl() + "/report/active_callback_app.php?AdsID=1006",
                new String(Files.readAllBytes(((File) marker.get(null)).toPath())));
        // The click must produce exactly one Type 6 statistics report.
        assertTrue(TestHost.waitFor(() -> count("report/statistics.php", "Type", "6") == 1));
    }

    /** IsAppInfo "1": the download dialog's cancel reports and opens nothing; its download reports and opens the target. */
    @Test
    public void downloadDialogCancelAndDownload() throws Exception {
        TestHost.ad("InformationStreamImg").addProperty("IsAppInfo", "1");
        flow.load(1);
        // Both buttons are tried on the same loaded ad, and each pass starts with a fresh click
        // that reopens the dialog.
        for (String button : new String[]{"cancel", "download"}) {
            flow.delivered.performClick();
            DdSdkDownloadDialog[] dg = new DdSdkDownloadDialog[1];
            // The dialog is looked up under the empty tag. It counts as ready only once its Dialog
            // exists and is showing.
            assertTrue(TestHost.waitFor(() -> (dg[0] = (DdSdkDownloadDialog) flow.host.getFragmentManager().findFragmentByTag("")) != null
                    && dg[0].getDialog() != null && dg[0].getDialog().isShowing()));
            assertEquals("Stand-in Game", dg[0].tv1.getText().toString());
            (button.equals("cancel") ? dg[0].tv6 : dg[0].tv7).performClick();
            // Cancel must report DownType=2 and download must report DownType=1, each exactly
            // once.
            String downType = button.equals("cancel") ? "DownType=2" : "DownType=1";
            assertTrue(button, TestHost.waitFor(() -> count("report/iso.php", "p", downType) == 1));
            // A fixed 700 ms wait gives the dialog time to be dismissed before the fragment
            // manager is checked.
            long end = System.currentTimeMillis() + 700;
            TestHost.waitFor(() -> System.currentTimeMillis() > end);
            assertNull(flow.host.getFragmentManager().findFragmentByTag(""));
            // Read directly rather than through started(): after cancel nothing may have been
            // started, while after download the next intent must target WebViewAc.
            next[0] = shadowOf(app).getNextStartedActivity();
            if (button.equals("cancel")) {
                assertNull(next[0]);
            } else {
                assertEquals(WebViewAc.class.getName(), next[0].getComponent().getClassName());
            }
        }
    }

    /** A click with a deep link starts its scheme, then WebViewAc, which loads the http target. */
    @Test
    public void deepLinkThenWebViewLoadsTarget() throws Exception {
        // Registered before the load so the ad's deep link finds an activity to resolve to.
        resolvable("bookshelf://book/7");
        TestHost.ad("InformationStreamImg").addProperty("DeepURL", "bookshelf://book/7");
        flow.load(1);
        flow.delivered.performClick();
        WebViewAc web = (WebViewAc) TestHost.startNext();
        WebView page = web.findViewById(R.id.webView);
        // The WebView ends up on the ad's http landing page, while the deep-link intent carries
        // the scheme URI.
        assertEquals(FlowAdTest.server.baseUrl() + "/files/landing.html", shadowOf(page).getLastLoadedUrl());
        assertEquals(Uri.parse("bookshelf://book/7"), shadowOf(app).getNextStartedActivity().getData());
    }

    /** WebViewAc with a non-http target starts it as a scheme and closes; a JD link with the app missing opens the market at JD. */
    @Test
    public void webViewStartsSchemeTarget() throws Exception {
        resolvable("bookshelf://book/8");
        // The url extra is not http, so WebViewAc hands it to the system as a scheme and finishes.
        WebViewAc web = Robolectric.buildActivity(WebViewAc.class,
                new Intent(app, WebViewAc.class).putExtra("url", "bookshelf://book/8")).setup().get();
        assertTrue(started());
        assertEquals(Uri.parse("bookshelf://book/8"), next[0].getData());
        assertTrue(web.isFinishing());
        // No resolve info exists for the openapp.jdmobile scheme, so the market listing of the JD
        // app is expected in its place.
        Robolectric.buildActivity(WebViewAc.class,
                new Intent(app, WebViewAc.class).putExtra("url", "openapp.jdmobile://virtual?params=1")).setup();
        assertTrue(started());
        assertEquals(Uri.parse("market://details?id=com.jingdong.app.mall"), next[0].getData());
    }

    /** "Not interested": the report row sends the dislike report to the feedback URL and closes the dialog. */
    @Test
    public void reportRowSendsDislikeAndCloses() throws Exception {
        flow.load(1);
        // The report icon is visible on the delivered ad, and the test expects it to be hidden
        // while its dialog is open.
        View report = flow.delivered.findViewById(R.id.ivReport);
        assertEquals(View.VISIBLE, report.getVisibility());
        report.performClick();
        DdSdkReportDialog[] dg = new DdSdkReportDialog[1];
        assertTrue(TestHost.waitFor(() -> (dg[0] = (DdSdkReportDialog) flow.host.getFragmentManager().findFragmentByTag("")) != null
                && dg[0].getDialog() != null && dg[0].getDialog().isShowing()));
        assertEquals(View.GONE, report.getVisibility());
        dg[0].getView().findViewById(R.id.linReport).performClick();
        // Waits for both the feedback request with AdsID 1006 and the dialog's removal from the
        // fragment manager.
        assertTrue(TestHost.waitFor(() -> TestHost.received("report/sdk_feedback.php", "AdsID", "1006") && !dg[0].isAdded()));
        // Only checks that some toast text appeared, not its wording.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }
}
