package com.bridelix.ddsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.DesUtil;
import com.bridelix.ddsdk.util.ToolsUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldenix.bookshelf.BuildConfig;
import com.seldenix.bookshelf.testing.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    /** CheckKey is the lower-case hex MD5 the server recomputes, leading zeros kept. */
    @Test
    public void checkKeyIsHexMd5() {
        // "abc" is the standard MD5 test vector. Its 32 characters are the 16 bytes, each written
        // as two hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CheckKeyUtil.getCheckKey("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", CheckKeyUtil.getCheckKey(""));
    }

    /** Only Status 2001 passes; another status, bad JSON and an empty answer fail. */
    @Test
    public void checkBeanPassesOnly2001() {
        assertTrue(CheckBeanUtil.check("{\"Status\":2001,\"Info\":\"ok\",\"Data\":{}}"));
        assertFalse(CheckBeanUtil.check("{\"Status\":4002,\"Info\":\"CheckKey does not match\"}"));
        // JSON cut short or an HTML error page gives false rather than throwing.
        assertFalse(CheckBeanUtil.check("{\"Status\":"));
        assertFalse(CheckBeanUtil.check("<html>502</html>"));
        assertFalse(CheckBeanUtil.check(""));
    }

    /** decrypt(encrypt(x, k), k) gives x back (8.14); the cipher text is not the plain text. */
    @Test
    public void desRoundTrip() {
        // The non-ASCII text makes the round trip check the conversion between string and bytes as
        // well as the cipher.
        String plain = "appid=YOUR_DDSDK_APP_ID&sign=1&wn=网络&sdk=4.1.11";
        String sealed = DesUtil.encrypt(plain, "1213apkM");
        assertNotEquals(plain, sealed);
        // The same key is used both ways; the cipher text alone gives nothing back.
        assertEquals(plain, DesUtil.decrypt(sealed, "1213apkM"));
    }

    /** Storage permission is reported only when both read and write are granted (8.15). */
    @Test
    public void storagePermissionNeedsBoth() {
        Application app = RuntimeEnvironment.getApplication();
        // The test starts with both denied, then grants one at a time, which shows that neither
        // alone is enough.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(ToolsUtil.isHaveStoragePermission());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertFalse(ToolsUtil.isHaveStoragePermission());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(ToolsUtil.isHaveStoragePermission());
    }

    /** A device that gives no line number gives an empty phone number, not "null". */
    @Test
    public void missingPhoneNumberIsEmpty() {
        // The permission is granted, so the empty result comes from the missing number and not
        // from a refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("", ToolsUtil.getPhoneNumber(host));
    }

    /** ClientInfo carries the device id, the app's version and IsDDSDK "0"; the second request's carries "1", which gets an own ad. */
    @Test
    public void clientInfoMarksTheSecondRequest() {
        TestHost.server();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JsonObject first = JsonParser.parseString(ClientBeanUtil.getClientInfo(host)).getAsJsonObject();
        JsonObject second = JsonParser.parseString(ClientBeanUtil.getClientInfoWithSecondAd(host)).getAsJsonObject();
        assertEquals("0", first.get("IsDDSDK").getAsString());
        assertEquals("1", second.get("IsDDSDK").getAsString());
        assertEquals("5eed0000a1b2c3d4", first.get("deviceID").getAsString());
        // The version is this app's BuildConfig.VERSION_NAME.
        assertEquals(BuildConfig.VERSION_NAME, first.get("AppVerion").getAsString());
    }
}
