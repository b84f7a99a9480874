// Replacement for AppUpdater (com.king.app.updater), written from this project's callers (the ddsdk ads and WebViewModel):
// downloads an APK with OkHttp into the app's cache under the URL's file name, reports on the main thread,
// then hands the file to the system installer (ACTION_VIEW) as a content:// URI of the app's FileProvider
// (authority <package>.fileprovider, declared in the manifest).
package com.king.app.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.king.app.updater.callback.UpdateCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AppUpdater {
    private static final Set<String> DOWNLOADING = new HashSet<>();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String url;
    private UpdateCallback callback;

    public AppUpdater(Context context, String url) {
        this.context = context.getApplicationContext();
        this.url = url;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        boolean busy;
        synchronized (DOWNLOADING) {
            busy = !DOWNLOADING.add(url);
        }
        report(c -> c.onDownloading(busy));
        if (busy) {
            return;
        }
        // The download runs on a bare thread with no notification, whereas the library downloads
        // in its own service and by default shows its progress in a notification.
        new Thread(this::download, "AppUpdater").start();
    }

    private void download() {
        try {
            HttpUrl httpUrl = HttpUrl.get(url);
            List<String> segments = httpUrl.pathSegments();
            String name = segments.get(segments.size() - 1);
            File file = new File(context.getCacheDir(), name.isEmpty() ? "download.apk" : name);
            report(c -> c.onStart(url));
            try (Response response = CLIENT.newCall(new Request.Builder().url(httpUrl).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        boolean change = percent != lastPercent;
                        lastPercent = percent;
                        long progress = done;
                        report(c -> c.onProgress(progress, total, change));
                    }
                }
            }
            main.post(() -> {
                if (callback != null) callback.onFinish(file);
                install(file);
            });
        } catch (IOException | RuntimeException e) {
            report(c -> c.onError(e));
        } finally {
            synchronized (DOWNLOADING) {
                DOWNLOADING.remove(url);
            }
        }
    }

    private void install(File file) {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            context.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (RuntimeException e) {
            if (callback != null) callback.onError(e);
        }
    }

    private interface Report {
        void to(UpdateCallback c);
    }

    private void report(Report r) {
        if (callback != null) {
            main.post(() -> r.to(callback));
        }
    }
}
