/*
 * Matches permission requests to their callbacks. Each request gets a random UUID key, its
 * callback is stored under that key, and the key goes to TTDelegateActivity with the permissions.
 * The result methods remove the callback by key before invoking it, so each callback fires at most
 * once and unknown or repeated keys are ignored.
 */
package com.ss.android.downloadlib.g;

import android.text.TextUtils;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class j {

    /**
     * Pending callbacks keyed by request id; the wrapper synchronizes each single put and remove.
     */
    private static Map<String, a> listeners = Collections.synchronizedMap(new HashMap<>());

    /**
     * 请求权限
     */
    public static void a(String[] permissions, a callback) {
        // A null or empty array returns before registering, so that callback is never invoked.
        if (permissions == null || permissions.length <= 0) return;
        String key = UUID.randomUUID().toString();
        addListener(key, callback);
        TTDelegateActivity.a(key, permissions);
    }

    /**
     * 权限请求结果返回
     */
    public static void a(String key) {
        if (TextUtils.isEmpty(key)) return;
        // Removing before invoking makes a second result for the same key find nothing.
        a callback = removeListener(key);
        if (callback == null) return;
        callback.a();
    }

    /**
     * 权限请求结果通知返回
     */
    public static void a(String key, String permission) {
        if (TextUtils.isEmpty(key)) return;
        a callback = removeListener(key);
        if (callback == null) return;
        callback.a(permission);
    }

    /**
     * 注册权限请求监听
     */
    private static void addListener(String key, a callback) {
        if (TextUtils.isEmpty(key) || callback == null) return;
        listeners.put(key, callback);
    }

    /**
     * 注销权限请求监听
     */
    private static a removeListener(String key) {
        if (TextUtils.isEmpty(key)) return null;
        return listeners.remove(key);
    }

    public interface a {
        void a();

        void a(String permission);
    }

    public static boolean b(String permission) {
        return com.ss.android.downloadlib.addownload.j.e().a(com.ss.android.downloadlib.addownload.j.getContext(), permission);
    }

}
