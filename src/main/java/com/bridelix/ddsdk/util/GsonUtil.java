package com.bridelix.ddsdk.util;

import com.google.gson.Gson;

public class GsonUtil {
    /**
     * One shared Gson instance. Gson is thread-safe, so callers on any thread may use it.
     */
    private static final Gson gson = new Gson();

    /**
     * 对象转 JSON
     *
     * @param object 要转换的对象
     * @return 对象的 JSON 字符串
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
