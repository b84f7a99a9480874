/*
 * Decides whether a server response string is acceptable: it must parse as BaseBean JSON, be
 * non-empty and carry status 2001; otherwise the cause is logged and false returned.
 */
package com.bridelix.ddsdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bridelix.ddsdk.bean.BaseBean;

public class CheckBeanUtil {
    private static final String TAG = "DdSdkLog";

    /**
     * 检测返回数据是否合法
     * @param data 返回的json数据
     * @return 是否合法
     */
    public static boolean check(String data) {
        BaseBean bean;
        try {
            bean = new Gson().fromJson(data, BaseBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.log("数据解析错误: " + data);
            return false;
        }
        // Gson returns null for null or empty text, so these checks return false before bean is
        // read.
        if (data == null) {
            return false;
        }
        if (data.length() <= 0) {
            return false;
        }
        if (2001 == bean.getStatus()) {
            return true;
        } else {
            LogUtil.log("错误: " + bean.getInfo());
            return false;
        }
    }
}
