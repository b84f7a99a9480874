package com.seldenix.bookshelf.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.bridelix.ddsdk.standin.StandInAdServer;
import com.google.gson.JsonObject;
import com.seldenix.bookshelf.MApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: one stand-in ad server per Robolectric sandbox (NetRequest reads its address
 * once), the device id that a phone has and Robolectric lacks, and a main-looper loop that lets
 * OkHttp, Fresco and timers work on their threads.
 */
public final class TestHost {
    private static StandInAdServer server;
    /**
     * A deep copy of the inventory as first read. Every server() call restores the inventory from
     * it.
     */
    private static JsonObject initialInventory;

    private TestHost() {
    }

    /**
     * The server with its default inventory and no requests recorded, the SDK pointed at it. Call it
     * before the first ad request of a test.
     */
    public static StandInAdServer server() {
        if (server == null) {
            server = StandInAdServer.start(0, MApplication.DDSDK_APP_KEY);
            server.pointSdkAtThis();
            // Copied deeply because tests change the live inventory through ad().
            initialInventory = server.inventory().deepCopy();
        }
        // Cleared and refilled in place rather than replaced, because the server answers from this
        // same object.
        server.inventory().keySet().clear();
        // Copied again on each call, so restored entries are never shared with initialInventory.
        for (Map.Entry<String, com.google.gson.JsonElement> e : initialInventory.deepCopy().entrySet()) {
            server.inventory().add(e.getKey(), e.getValue());
        }
        server.received().clear();
        // Set on every call, because each test gets a fresh application without an ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5eed0000a1b2c3d4");
        return server;
    }

    /** The ad of one endpoint in the live inventory, e.g. ad("OpenScreenImg").addProperty("IsCSJ", 1). */
    public static JsonObject ad(String endpoint) {
        com.google.gson.JsonElement e = server.inventory().get(endpoint);
        // For a list entry, gives its first ad. Throws NullPointerException if server() has not
        // run or the endpoint has no entry.
        return e.isJsonArray() ? e.getAsJsonArray().get(0).getAsJsonObject() : e.getAsJsonObject();
    }

    /** Whether the server received a request whose path contains part and whose fields hold the given pairs. */
    public static boolean received(String part, String... keyValues) {
        for (Map<String, String> r : server.received()) {
            boolean match = r.get("path").contains(part);
            // keyValues come in pairs. With an odd count and a matching path, the last key throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; match && i < keyValues.length; i += 2) {
                String v = r.get(keyValues[i]);
                // Matches with contains, not equals, so "sign=1" matches inside the decrypted p
                // text.
                match = v != null && v.contains(keyValues[i + 1]);
            }
            if (match) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper, the clock moving 10 ms per 10 ms of real sleep, until done is true or about
     * 20 s have passed; returns done.
     */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 2000 rounds of 10 ms: about 20 s of real time, plus the time spent in done.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Asked once more, so a condition that became true in the last round still counts.
        return done.getAsBoolean();
    }

    /** The threads of the java.util.Timers that are alive now. */
    public static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads Timer-0, Timer-1 and so on.
            if (t.getName().startsWith("Timer-") && t.isAlive()) {
                timers.add(t);
            }
        }
        return timers;
    }

    /** Creates the screen that was started last, as Android would; null when none was started. */
    public static Activity startNext() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A started intent without a component is consumed but not created.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
