/*
 * Sends fire-and-forget ad event reports as static POSTs, in two schemes. Show and click reports
 * post a numeric Type and a Parameter string, along with a CheckKey hashed from a salt, that
 * Parameter and the same Type (show 3, click 1, flow show 7, flow click 6). The click-type reports
 * then chain into the private reportClickZkk. Close, click, download and quality reports instead
 * build a query string with a sign code (quality 1, close 2, click 3, download 4). That string is
 * encrypted by DesUtil with a key made from the current month and day plus "apkM", and sent as the
 * single field "p". Replies are ignored everywhere except in reportQuality, which falls back to an
 * unencrypted form on a "4004" reply or a network error.
 */
package com.bridelix.ddsdk.model;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.DesUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 提供上报业务
 */

@SuppressWarnings("StringEquality")
public class DdSdkReportModel {

    private static final String TAG = "DdSdkLog";

    /**
     * 展示上报
     *
     * @param reportShowUrl    展示上报地址
     * @param reportShowParams 展示上报参数
     */
    public static void reportShow(String reportShowUrl, String reportShowParams) {
        LogUtil.log("展示上报");
        // The Type code is appended as text, so the hash input is salt + parameters + "3"; the
        // server can only match it if the number equals the posted Type.
        String key = "CHECK_KEY_SALT_PLACEHOLDER";
        String checkKey = CheckKeyUtil.getCheckKey(key + reportShowParams + 3);
        // A null or empty URL sends nothing and reports no error; the hash has already been
        // computed by then.
        if (reportShowUrl == null || reportShowUrl.length() <= 0) return;

        // The reply is discarded, and failures go only to OkGo's default onError.
        OkGo.post(reportShowUrl)
                .params("Type", 3)
                .params("CheckKey", checkKey)
                .params("Parameter", reportShowParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    /**
     * 点击上报
     */
    public static void reportClick(String reportClickUrl,
                                   String reportClickParams,
                                   String zkkReportClickUrl,
                                   String ft,
                                   String adsId,
                                   int l,
                                   int t,
                                   float mx,
                                   float my,
                                   int w,
                                   int h,
                                   Activity activity) {

        String key = "CHECK_KEY_SALT_PLACEHOLDER";
        // Same scheme as reportShow, with 1 as the type code in both the hash input and the Type
        // field.
        String checkKey = CheckKeyUtil.getCheckKey(key + reportClickParams + 1);

        // Returning here also skips the ZKK report below, so an empty main URL suppresses both
        // requests.
        if (reportClickUrl == null || reportClickUrl.length() <= 0) return;

        OkGo.post(reportClickUrl)
                .params("Type", 1)
                .params("CheckKey", checkKey)
                .params("Parameter", reportClickParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });

        // Runs right after the main request is queued, without waiting for its reply; ZKK uses its
        // own URL and encrypted payload.
        reportClickZkk(zkkReportClickUrl, ft, adsId, l, t, mx, my, w, h, activity);

    }

    /**
     * 信息流视频 展示上报
     */
    public static void reportFlowShow(String reportShowUrl, String reportShowParams) {
        LogUtil.log("展示上报");
        String key = "CHECK_KEY_SALT_PLACEHOLDER";
        // Flow-video show uses 7 in both the hash input and Type.
        String checkKey = CheckKeyUtil.getCheckKey(key + reportShowParams + 7);
        if (reportShowUrl == null || reportShowUrl.length() <= 0) return;

        OkGo.post(reportShowUrl)
                .params("Type", 7)
                .params("CheckKey", checkKey)
                .params("Parameter", reportShowParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * 信息流视频 点击上报
     */
    public static void reportFlowClick(String reportClickUrl,
                                       String reportClickParams,
                                       String zkkReportClickUrl,
                                       String ft,
                                       String adsId,
                                       int l,
                                       int t,
                                       float mx,
                                       float my,
                                       int w,
                                       int h,
                                       Activity activity) {

        LogUtil.log("点击上报");

        String key = "CHECK_KEY_SALT_PLACEHOLDER";
        // Flow-video click uses 6 in both the hash input and Type.
        String checkKey = CheckKeyUtil.getCheckKey(key + reportClickParams + 6);

        if (reportClickUrl == null || reportClickUrl.length() <= 0) return;

        OkGo.post(reportClickUrl)
                .params("Type", 6)
                .params("CheckKey", checkKey)
                .params("Parameter", reportClickParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });

        // As in reportClick, this runs only when reportClickUrl was non-empty.
        reportClickZkk(zkkReportClickUrl, ft, adsId, l, t, mx, my, w, h, activity);

    }


    /**
     * 点击上报 (ZKK)
     */
    @SuppressWarnings("SpellCheckingInspection")
    private static void reportClickZkk(String reportClickUrl,
                                       String ft,
                                       String adsId,
                                       int l,
                                       int t,
                                       float mx,
                                       float my,
                                       int w,
                                       int h,
                                       Activity activity) {
        LogUtil.log( "点击上报 (ZKK)");

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("MMdd");
        String time = format.format(date);
        // The key changes daily with the device's local date, e.g. on 7 March "MMdd" gives "0307",
        // so the key is "0307apkM".
        String key = time + "apkM";

        // l and t are the ad's position, mx and my the touch point, w and h the size, and st the
        // Unix time in seconds; sign=3 marks this as a click.
        StringBuilder query = new StringBuilder()
                .append("appid=" + DdSdkHelper.appId)
                .append("&ft=" + ft)
                .append("&adsID=" + adsId)
                .append("&l=" + l)
                .append("&t=" + t)
                .append("&mx=" + mx)
                .append("&my=" + my)
                .append("&w=" + w)
                .append("&h=" + h)
                .append("&st=" + System.currentTimeMillis() / 1000)
                .append("&sign=3")
                .append("&mt=" + android.os.Build.MANUFACTURER)
                .append("&hsize=" + ToolsUtil.getTotalInternalMemorySize())
                .append("&huse=" + ToolsUtil.getUsedInternalMemorySize())
                .append("&devicename=" + android.os.Build.DEVICE + "@" + android.os.Build.MODEL)
                .append("&ramsize=" + ToolsUtil.getRam(activity))
                .append("&sdk=" + DdSdkHelper.version);

        // Encryption happens before the URL check, so the device queries and encryption run even
        // when nothing is sent.
        String params = DesUtil.encrypt(query.toString(), key);

        // The ZKK URL is checked separately, so it can be empty while the main click report is
        // still sent.
        if (reportClickUrl == null || reportClickUrl.length() <= 0) return;

        OkGo.post(reportClickUrl)
                .params("p", params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    /**
     * 关闭上报
     */
    public static void reportClose(String closeReportUrl,
                                   String ft,
                                   String adsId,
                                   int l,
                                   int t,
                                   float mx,
                                   float my,
                                   int w,
                                   int h,
                                   Activity activity) {

        // Same payload and key scheme as reportClickZkk, but sign=2 marks a close or skip and the
        // URL is closeReportUrl.
        LogUtil.log("关闭 / 跳过上报");

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("MMdd");
        String time = format.format(date);
        String key = time + "apkM";

        StringBuilder query = new StringBuilder()
                .append("appid=" + DdSdkHelper.appId)
                .append("&ft=" + ft)
                .append("&adsID=" + adsId)
                .append("&l=" + l)
                .append("&t=" + t)
                .append("&mx=" + mx)
                .append("&my=" + my)
                .append("&w=" + w)
                .append("&h=" + h)
                .append("&st=" + System.currentTimeMillis() / 1000)
                .append("&sign=2")
                .append("&mt=" + android.os.Build.MANUFACTURER)
                .append("&hsize=" + ToolsUtil.getTotalInternalMemorySize())
                .append("&huse=" + ToolsUtil.getUsedInternalMemorySize())
                .append("&devicename=" + android.os.Build.DEVICE + "@" + android.os.Build.MODEL)
                .append("&ramsize=" + ToolsUtil.getRam(activity))
                .append("&sdk=" + DdSdkHelper.version);

        // Uses the same daily key as the other encrypted reports, so the server must decrypt with
        // the date of sending.
        String params = DesUtil.encrypt(query.toString(), key);

        if (closeReportUrl == null || closeReportUrl.length() <= 0) return;

        OkGo.post(closeReportUrl)
                .params("p", params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * 质检
     */
    public static void reportQuality(String qualityReportUrl,
                                     String ft,
                                     String cr,
                                     Activity ac) {
        // Quality report: sign=1 and ct=2, with device state (battery, screen, network, device ID,
        // Wi-Fi name, storage, OS level, app name and version) in place of click coordinates.
        LogUtil.log("质控上报");

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("MMdd");
        String time = format.format(date);
        String key = time + "apkM";

        String query = "appid=" + DdSdkHelper.appId
                + "&x=" + DdSdkHelper.x
                + "&y=" + DdSdkHelper.y
                + "&z=" + DdSdkHelper.z
                + "&sign=1"
                + "&ct=2"
                + "&pov=" + ToolsUtil.getBattery(ac)
                + "&sw=" + ToolsUtil.getWidth(ac)
                + "&sh=" + ToolsUtil.getHeight(ac)
                + "&nt=" + ToolsUtil.getNetWorkType(ac)
                + "&deviceID=" + ToolsUtil.getIMEI(ac)
                + "&mt=" + android.os.Build.MANUFACTURER
                + "&wn=" + ToolsUtil.getWifiName(ac)
                + "&cr=" + cr
                + "&ft=" + ft
                + "&hsize=" + ToolsUtil.getTotalInternalMemorySize()
                + "&huse=" + ToolsUtil.getUsedInternalMemorySize()
                + "&os=" + android.os.Build.VERSION.SDK_INT
                + "&appname=" + ToolsUtil.getAppName(ac)
                + "&packageName=" + ac.getPackageName()
                + "&sdk=" + DdSdkHelper.version
                + "&appver=" + ToolsUtil.getAppVersion(ac)
                + "&devicename=" + android.os.Build.DEVICE + "@" + android.os.Build.MODEL
                + "&ramsize=" + ToolsUtil.getRam(ac);
        // The values are concatenated without escaping, so the encrypted text is exactly the
        // string built above.
        String params = DesUtil.encrypt(query, key);

        if (qualityReportUrl == null || qualityReportUrl.length() <= 0) return;

        OkGo.post(qualityReportUrl)
                .params("p", params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //如果不能用加密的质检字段，采用没加密的质检去上报
                        if (response.body().contains("4004")) {
                            reportQualityWithoutEncrypt(qualityReportUrl, ft, cr, ac);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error also triggers the unencrypted resend.
                        reportQualityWithoutEncrypt(qualityReportUrl, ft, cr, ac);
                    }
                });
    }

    /**
     * Sends the same fields as reportQuality as separate form parameters, plus binC=1; it never
     * calls back into reportQuality, so the fallback cannot loop.
     */
    public static void reportQualityWithoutEncrypt(String qualityReportUrl, String ft, String cr, Activity ac) {
        if (qualityReportUrl == null || qualityReportUrl.length() <= 0) return;
        LogUtil.log("非加密质检上报");
        OkGo.post(qualityReportUrl)
                .params("binC", "1")
                .params("appid", DdSdkHelper.appId)
                .params("x", DdSdkHelper.x)
                .params("y", DdSdkHelper.y)
                .params("z", DdSdkHelper.z)
                .params("ct", "2")
                .params("sign", "1")
                .params("pov", ToolsUtil.getBattery(ac))
                .params("sw", ToolsUtil.getWidth(ac))
                .params("sh", ToolsUtil.getHeight(ac))
                .params("nt", ToolsUtil.getNetWorkType(ac))
                .params("deviceID", ToolsUtil.getIMEI(ac))
                .params("mt", android.os.Build.MANUFACTURER)
                .params("wn", ToolsUtil.getWifiName(ac))
                .params("cr", cr)
                .params("ft", ft)
                .params("hsize", ToolsUtil.getTotalInternalMemorySize())
                .params("huse", ToolsUtil.getUsedInternalMemorySize())
                .params("os", android.os.Build.VERSION.SDK_INT)
                .params("appname", ToolsUtil.getAppName(ac))
                .params("packageName", ac.getPackageName())
                .params("sdk", DdSdkHelper.version)
                .params("appver", ToolsUtil.getAppVersion(ac))
                .params("devicename", android.os.Build.DEVICE + "@" + android.os.Build.MODEL)
                .params("ramsize", ToolsUtil.getRam(ac))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    /**
     * 反馈不喜欢
     */
    public static void reportDislike(String reportDislikeUrl) {
        // Posts to the given URL with no body parameters and ignores the reply.
        LogUtil.log("反馈不喜欢");
        OkGo.post(reportDislikeUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * Download report in the encrypted "p" scheme: sign=4 plus MID and DownType, alongside the
     * same coordinate and device fields as a click.
     */
    public static void reportDownloadZkk(String url,
                                         String ft,
                                         String adsId,
                                         int l,
                                         int t,
                                         float mx,
                                         float my,
                                         int w,
                                         int h,
                                         String mid,
                                         String downType,
                                         Activity activity) {


        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("MMdd");
        String time = format.format(date);
        String key = time + "apkM";

        StringBuilder query = new StringBuilder()
                .append("appid=" + DdSdkHelper.appId)
                .append("&ft=" + ft)
                .append("&adsID=" + adsId)
                .append("&l=" + l)
                .append("&t=" + t)
                .append("&mx=" + mx)
                .append("&my=" + my)
                .append("&w=" + w)
                .append("&h=" + h)
                .append("&st=" + System.currentTimeMillis() / 1000)
                .append("&sign=4")
                .append("&mt=" + android.os.Build.MANUFACTURER)
                .append("&hsize=" + ToolsUtil.getTotalInternalMemorySize())
                .append("&huse=" + ToolsUtil.getUsedInternalMemorySize())
                .append("&devicename=" + android.os.Build.DEVICE + "@" + android.os.Build.MODEL)
                .append("&ramsize=" + ToolsUtil.getRam(activity))
                .append("&sdk=" + DdSdkHelper.version)
                .append("&MID=" + mid)
                .append("&DownType=" + downType);

        // Encrypted with the same daily key as the other "p" reports.
        String params = DesUtil.encrypt(query.toString(), key);

        // A null or empty url drops the report after the payload has been built.
        if (url == null || url.length() <= 0) return;

        OkGo.post(url)
                .params("p", params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                    }
                });
    }
}
