// Replacement for AppUpdater's UpdateCallback (com.king.app.updater.callback), written from this project's caller
// (DdSdkSplashAdModel): the download's progress reports, all delivered on the main thread.
package com.king.app.updater.callback;

import java.io.File;

public interface UpdateCallback {
    /** @param isDownloading true when this URL is already being downloaded (no second download starts) */
    void onDownloading(boolean isDownloading);

    void onStart(String url);

    /** @param isChange true when the whole percentage moved since the last report */
    void onProgress(long progress, long total, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
