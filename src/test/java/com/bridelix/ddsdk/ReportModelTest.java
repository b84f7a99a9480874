package com.bridelix.ddsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.standin.StandInAdServer;
import com.seldenix.bookshelf.BuildConfig;
import com.seldenix.bookshelf.MApplication;
import com.seldenix.bookshelf.testing.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ReportModelTest {

    /** A quality report the server cannot read (its date is not the device's: 4004) is sent again unencrypted, with the app's version. */
    @Test
    public void qualityResendsUnencryptedOn4004() throws Exception {
        StandInAdServer server = TestHost.server();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // two days: DES ignores each key byte's lowest bit, so the next day's key may still open it
        server.setDaysAhead(2);
        try {
            DdSdkReportModel.reportQuality(server.baseUrl() + "/report/iso.php", "16", "50", host);
            assertTrue(TestHost.waitFor(() -> TestHost.received("report/iso", "binC", "1")));
        } finally {
            // Reset in finally, so the date shift does not outlive this test when the wait fails.
            server.setDaysAhead(0);
        }
        // Only quality reports count here; any other request the server saw is filtered out by its
        // path.
        List<Map<String, String>> quality = server.received().stream().filter(r -> r.get("path").equals("/report/iso.php"))
                .collect(Collectors.toList());
        // Exactly two reports: the first, sealed try and one plain resend. A repeated resend would
        // fail this check.
        assertEquals(2, quality.size());
        Map<String, String> sealed = quality.get(0), plain = quality.get(1);
        // The sealed try shows up only as pRaw; no p field was read from it.
        assertTrue(sealed.containsKey("pRaw"));
        assertFalse(sealed.containsKey("p"));
        assertEquals(MApplication.DDSDK_APP_ID, plain.get("appid"));
        assertEquals("1", plain.get("sign"));
        // The resend carries the arguments as plain fields: ft "16" and cr "50".
        assertEquals("16", plain.get("ft"));
        assertEquals("50", plain.get("cr"));
        assertEquals(BuildConfig.VERSION_NAME, plain.get("appver"));
    }
}
