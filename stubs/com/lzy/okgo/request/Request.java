// Replacement for OkGo's request base (com.lzy.okgo.request), written from this project's callers:
// collects params, runs the call on OkGo's OkHttpClient and hands the answer to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request<T, R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    protected abstract okhttp3.Request build();

    public void execute(final StringCallback callback) {
        okhttp3.Request request;
        try {
            request = build();
        } catch (IllegalArgumentException e) {
            Logger.getLogger("OkGo").log(Level.WARNING, "bad url " + url, e);
            MAIN.post(() -> callback.onError(new Response<>(null)));
            return;
        }
        // No onStart or onFinish reaches the callback here, unlike OkGo, whose callbacks get
        // onStart before the call and onFinish after onSuccess or onError.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.getLogger("OkGo").log(Level.WARNING, url + " failed", e);
                // The error Response holds no exception or status code, unlike OkGo's, where
                // getException() gives the failure.
                MAIN.post(() -> callback.onError(new Response<>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try {
                    final String body = response.body() == null ? null : response.body().string();
                    final Response<String> r = new Response<>(body);
                    MAIN.post(() -> {
                        if (response.isSuccessful()) {
                            callback.onSuccess(r);
                        } else {
                            callback.onError(r);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
