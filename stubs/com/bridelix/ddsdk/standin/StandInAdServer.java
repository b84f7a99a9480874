/*
 * Stand-in for the SDK's ad server (/android/4.1/*.php) and its stats server (/count_*.php).
 * A plain stand-in that lets the SDK run on this machine, not a rebuild of the service: JDK
 * com.sun.net.httpserver on 127.0.0.1. Ads come from an inventory file (inventory.json beside this
 * class); image, video, APK and page addresses in them point back at this server, which serves
 * small placeholder files; every request is recorded (received()) with its DES-encrypted "p" field
 * decrypted the way the SDK encrypts it.
 * On its own: java -cp target/classes:gson.jar com.bridelix.ddsdk.standin.StandInAdServer PORT APPKEY [INVENTORY]
 */
package com.bridelix.ddsdk.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class StandInAdServer {

    private static final String API = "/android/4.1/";
    // the ad endpoints, each answered from the inventory entry of the same name
    private static final List<String> ENDPOINTS = Arrays.asList("OpenScreenImg", "OpenScreenVideo",
            "InsertionScreenImg", "InsertionScreenVideo", "IncentiveVideo", "InformationStreamImg", "InformationStreamVideo");
    // the one endpoint whose Data is a list (FlowBean), AdsNumber items long; with no ad, an empty list
    private static final String LIST_ENDPOINT = "InformationStreamImg";
    private static final String DEFAULT_INVENTORY = "stubs/com/bridelix/ddsdk/standin/inventory.json";
    // placeholder image colours, picked by file name so that different images look different
    private static final int[] COLOURS = {0x3F51B5, 0xFF9800, 0x4CAF50, 0xE91E63, 0x009688, 0x9C27B0, 0x795548};

    private final HttpServer server;
    private final String appKey;
    private final JsonObject inventory = new JsonObject();
    private final List<Map<String, String>> received = new CopyOnWriteArrayList<>();
    private volatile boolean log;
    private volatile int daysAhead;

    private StandInAdServer(HttpServer server, String appKey) {
        this.server = server;
        this.appKey = appKey;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the default inventory. */
    public static StandInAdServer start(int port, String appKey) {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StandInAdServer s = new StandInAdServer(http, appKey);
        InputStream in = StandInAdServer.class.getResourceAsStream("inventory.json");
        try {
            if (in == null && new File(DEFAULT_INVENTORY).isFile()) in = new FileInputStream(DEFAULT_INVENTORY);
            if (in != null) s.readInventory(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points NetRequest's two hosts at this server (read when NetRequest is first loaded). */
    public void pointSdkAtThis() {
        System.setProperty("ddsdk.host", baseUrl() + "/android/4.1");
        System.setProperty("ddsdk.zkkHost", baseUrl());
    }

    /** The live inventory: endpoint name -> ad (an object, or a list of them). */
    public JsonObject inventory() {
        return inventory;
    }

    public void loadInventory(File file) {
        try {
            readInventory(new FileInputStream(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the server's date this many days ahead of this machine's (0 at start): a "p" sealed with the device's day key then cannot be read. */
    public void setDaysAhead(int days) {
        daysAhead = days;
    }

    /** Every request so far: "path", its form and query fields, "p" decrypted (absent if unreadable) and "pRaw". */
    public List<Map<String, String>> received() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("usage: StandInAdServer PORT APPKEY [INVENTORY_FILE]");
            System.exit(2);
        }
        StandInAdServer s = start(Integer.parseInt(args[0]), args[1]);
        if (args.length > 2) s.loadInventory(new File(args[2]));
        s.log = true;
        System.out.println(s.baseUrl());
    }

    private void readInventory(InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject read = JsonParser.parseReader(r).getAsJsonObject();
            synchronized (inventory) {
                for (String k : inventory.keySet().toArray(new String[0])) inventory.remove(k);
                for (Map.Entry<String, JsonElement> e : read.entrySet()) inventory.add(e.getKey(), e.getValue());
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("path", path);
            readForm(ex.getRequestURI().getRawQuery(), fields);
            readForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), fields);
            String raw = fields.get("p");
            if (raw != null) {
                // count_*.php: ZkkUtil's key MMdd + "XXXX"; report paths: DdSdkReportModel's MMdd + "apkM"
                String plain = decrypt(raw, dayKey(path.startsWith("/count_") ? "XXXX" : "apkM", daysAhead));
                fields.put("pRaw", raw);
                if (plain == null) fields.remove("p");
                else fields.put("p", plain);
            }
            received.add(fields);
            if (log) System.out.println(ex.getRequestMethod() + " " + fields);

            String name = path.startsWith(API) && path.endsWith(".php")
                    ? path.substring(API.length(), path.length() - 4) : "";
            JsonObject answer;
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            } else if (ENDPOINTS.contains(name)) {
                answer = ad(name, fields);
            } else if (path.startsWith("/report/") || path.matches("/count_(new|alive|stay|open)\\.php")) {
                // an encrypted report that cannot be read gets 4004: the quality report then resends it unencrypted
                answer = raw != null && !fields.containsKey("p") ? status(4004, "p cannot be decrypted") : status(2001, "recorded");
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject ad(String name, Map<String, String> fields) {
        String user = fields.get("UserID"), app = fields.get("AppID"), time = fields.get("CurrentTime");
        if (isEmpty(user) || isEmpty(app) || isEmpty(time)) return status(4001, "UserID, AppID and CurrentTime are required");
        if (!checkKey(user + app + appKey + time).equals(fields.get("CheckKey"))) return status(4002, "CheckKey does not match");

        JsonElement entry;
        synchronized (inventory) {
            entry = inventory.has(name) ? inventory.get(name).deepCopy() : null;
        }
        JsonArray pool = new JsonArray();
        if (entry != null && entry.isJsonArray()) pool = entry.getAsJsonArray();
        else if (entry != null && entry.isJsonObject()) pool.add(entry);
        if (pool.size() == 0 && !LIST_ENDPOINT.equals(name)) return status(3001, "no ad for " + name);

        // the SDK's second request after a CSJ/GDT miss (ClientInfo IsDDSDK "1") always gets an own ad
        boolean own = "1".equals(clientInfoField(fields.get("ClientInfo"), "IsDDSDK"));
        int count = LIST_ENDPOINT.equals(name) ? Math.max(1, parseInt(fields.get("AdsNumber"), 1)) : 1;
        JsonArray items = new JsonArray();
        for (int i = 0; i < count && pool.size() > 0; i++) {
            JsonObject item = pool.get(i % pool.size()).getAsJsonObject().deepCopy();
            if (own) {
                item.addProperty("IsCSJ", 0);
                item.addProperty("IsGDT", 0);
            }
            items.add(item);
        }
        JsonObject answer = status(2001, "ok");
        answer.add("Data", LIST_ENDPOINT.equals(name) ? items : items.get(0));
        return JsonParser.parseString(answer.toString().replace("{base}", baseUrl())).getAsJsonObject();
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".png")) {
            send(ex, 200, "image/png", png(COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)], 64, 64));
        } else if (name.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", new byte[4096]);
        } else if (name.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", new byte[4096]);
        } else if (name.endsWith(".html")) {
            String page = "<html><body><h1>" + name + "</h1><p>Stand-in ad page</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static void readForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject status(int status, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Info", info);
        return o;
    }

    private static String clientInfoField(String clientInfo, String field) {
        try {
            JsonElement v = JsonParser.parseString(clientInfo).getAsJsonObject().get(field);
            return v == null || v.isJsonNull() ? null : v.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** MD5 in lower-case hex of the string's chars taken as single bytes, as the SDK computes its CheckKey. */
    static String checkKey(String s) {
        byte[] bytes = new byte[s.length()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) s.charAt(i);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The day's DES key as the SDK builds it: month and day (MMdd) of the current time, then a fixed suffix. */
    static String dayKey(String suffix, int daysAhead) {
        return new SimpleDateFormat("MMdd").format(new Date(System.currentTimeMillis() + daysAhead * 86400000L)) + suffix;
    }

    /** Inverse of the SDK's DesUtil.encrypt: Base64 (with line breaks), DES/ECB/PKCS5Padding; null if unreadable. */
    static String decrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** A plain one-colour RGB PNG. */
    static byte[] png(int rgb, int width, int height) throws IOException {
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            rows.write(0);
            for (int x = 0; x < width; x++) {
                rows.write(rgb >> 16);
                rows.write(rgb >> 8);
                rows.write(rgb);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zipped)) {
            deflater.write(rows.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
