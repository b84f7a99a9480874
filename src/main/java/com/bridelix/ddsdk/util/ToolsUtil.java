/*
 * Collects device and app information (identifiers, battery, network, storage, screen, RAM) and
 * launches other apps, the browser or the app store from an Activity. Most methods take an
 * Activity, but several read the shared application object DdSdkHelper.app instead, so that field
 * must be set before they are called; isDebug is the only one that checks it for null. The launch
 * helpers turn an integer type code or a scheme string into a package name, and when a target
 * cannot be started they hand that name to goToMarket. getIMEI tries telephony identifiers in turn
 * and falls back to getDeviceId. The only mutable state is the cached ClipboardManager.
 */
package com.bridelix.ddsdk.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bridelix.ddsdk.base.DdSdkHelper;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolsUtil {
    private static final String TAG = "DdSdkLog";
    /**
     * Filled from the first Activity passed to copyToClipBoard and reused by every later call,
     * whichever Activity those calls pass.
     */
    private static ClipboardManager clipboardManager;

    /**
     * 使用默认浏览器打开网页
     *
     * @param url      url
     * @param activity activity
     */
    public static void openWithDefaultBrowser(String url, Activity activity) {
        // An implicit ACTION_VIEW intent lets the system choose whichever installed app handles
        // the URL's scheme, typically the default browser for http links.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * 获取设备唯一标识符
     *
     * @param context context
     * @return 标识符
     */
    public static String getDeviceId(Context context) {
        // Reads ANDROID_ID from the secure settings table. When that is empty, the same key is
        // tried against the system settings table and its result is returned as it comes. getIMEI
        // uses this value as its fallback in every branch.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId.length() <= 0) {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidId;
    }

    /**
     * 获取当前版本名
     *
     * @param context context
     * @return versionName
     */
    public static String getAppVersion(Context context) {
        // Flag 0 requests no extra package details. A failed lookup of any kind returns an empty
        // string instead of throwing.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取应用的名字
     *
     * @param context context
     * @return app name
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String appName = "";
        // Any exception, from the lookup or from casting the label to String, leaves the empty
        // default in place.
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            appName = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (Exception e) {

        }
        return appName;
    }

    /**
     * 获取电量
     *
     * @param activity 传递Activity对象
     * @return 电量0-100
     */
    public static int getBattery(Activity activity) {
        // From API 21 the capacity property gives the percentage directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager manager = (BatteryManager) activity.getSystemService(Context.BATTERY_SERVICE);
            return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } else {
            ContextWrapper contextWrapper = new ContextWrapper(activity.getApplicationContext());
            // Below API 21, registering a null receiver for the sticky battery broadcast returns
            // its last intent without subscribing. The level is scaled to a percentage with
            // integer division, so level 45 of scale 100 gives 45 and level 3 of scale 4 gives 75.
            Intent intent = contextWrapper.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            return (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100) / intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        }
    }

    /**
     * 获取运营商名称
     *
     * @param activity activity
     * @return 运营商名称
     */
    public static String getCarrierName(Activity activity) {
        // Returns the operator name that TelephonyManager reports for the network the phone is
        // registered on.
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getNetworkOperatorName();
    }

    /**
     * 获取当前链接的wifi名称
     *
     * @param activity activity
     * @return wifi名称
     */
    public static String getWifiName(Activity activity) {
        WifiManager manager = (WifiManager) activity.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // The SSID is reported wrapped in double quotes, which are stripped. A result that is
        // blank after trimming is replaced with the marker "getwififail", so callers never receive
        // an empty name.
        WifiInfo info = manager.getConnectionInfo();
        String wifiSSID = info.getSSID().replace("\"", "");
        if (wifiSSID.trim().length() <= 0) {
            return "getwififail";
        }
        return wifiSSID;
    }

    /**
     * 获取内部存储空间(总内存空间，单位：GB)
     *
     * @return 返回long型数据
     */
    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // The long block getters exist only from API 18, so older devices report 0. Integer
        // division truncates to whole GB: 4096-byte blocks times 30,000,000 blocks is
        // 122,880,000,000 bytes, which gives 114.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            long blockSizeLong = stat.getBlockSizeLong();
            long blockCountLong = stat.getBlockCountLong();
            long totalSize = blockSizeLong * blockCountLong / 1024 / 1024 / 1024;
            LogUtil.log("getTotalInternalMemorySize(): " + totalSize);
            return totalSize;
        } else {
            return 0;
        }
    }

    /**
     * 获取内部存储空间(已用空间，GB)
     *
     * @return 返回long型数据
     */
    public static long getUsedInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            long blockSizeLong = stat.getBlockSizeLong();
            // Available and total space are each truncated to whole GB before subtracting, so
            // 114.4 GB total with 20.9 GB free returns 114 - 20 = 94. getTotalInternalMemorySize
            // runs its own stat and log again here.
            long availableSize = stat.getAvailableBlocksLong() * blockSizeLong / 1024 / 1024 / 1024;
            LogUtil.log("getAvailableInternalMemorySize(): " + availableSize);
            return getTotalInternalMemorySize() - availableSize;
        } else {
            return 0;
        }
    }

    /**
     * 获取内部存储空间(可用内存空间，GB)
     */
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            long blockSizeLong = stat.getBlockSizeLong();
            // Uses the same block arithmetic with only the blocks available to the app. For
            // example, 5,500,000 free 4096-byte blocks are 22,528,000,000 bytes, about 20.98 GB,
            // truncated to 20.
            long availableSize = blockSizeLong * stat.getAvailableBlocksLong() / 1024 / 1024 / 1024;
            LogUtil.log("getAvailableInternalMemorySize(): " + availableSize);
            return availableSize;
        } else {
            return 0;
        }
    }

    /**
     * 获取屏幕宽度
     *
     * @param activity activity
     * @return int
     */
    public static int getWidth(Activity activity) {
        // The Activity's resource display metrics give the size in physical pixels.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @param activity activity
     * @return int
     */
    public static int getHeight(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }


    /**
     * 获取网络状态
     *
     * @param activity activity
     * @return -1 未连接网络 ,1 2/3/4G网络 , 2 WIFI
     */
    public static int getNetWorkType(Activity activity) {
        // A null Activity, no active network, an unavailable network and any type other than Wi-Fi
        // or mobile all end at -1.
        if (activity == null) {
            return -1;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return 2;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return 1;
            }
        }
        return -1;
    }

    /**
     * 判断App是否在前台
     */
    public static boolean isAppOnForeground(Activity activity) {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only a process whose name equals the package name counts, so processes with a suffixed
        // name are ignored. The importance must equal IMPORTANCE_FOREGROUND exactly. A null
        // process list returns false.
        String packageName = activity.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断App是否在前台
     */
    public static boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) DdSdkHelper.app.getSystemService(Context.ACTIVITY_SERVICE);
        // Does the same check as the Activity overload, but through DdSdkHelper.app, which must
        // already be set or the call throws a NullPointerException.
        String packageName = DdSdkHelper.app.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开指定包名的app，打开失败则跳转到应用市场
     *
     * @param activity    activity
     * @param packageName 需要打开的包名
     */
    public static void startApp(Activity activity, String packageName) {
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity. Any exception thrown by startActivity sends the user to the market page for
        // the same package instead.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            goToMarket(activity,packageName);
        }
    }

    /**
     * 跳转到应用市场
     */
    private static void goToMarket(Activity activity,String pckName) {
        Uri uri = Uri.parse("market://details?id=" + pckName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 将文本内容放进系统剪贴板
     *
     * @param text     需要存放进剪贴板的文本内容
     * @param activity activity
     */
    public static void copyToClipBoard(String text, Activity activity) {
        // The clipboard service is fetched on first use and kept in the static field for all later
        // calls.
        if (clipboardManager == null) {
            /**得到剪贴板管理器*/
            clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // "text" is the clip's label, and the clip carries a single plain-text item.
        ClipData clip = ClipData.newPlainText("text", text);  //把clip的对象放到剪贴板中
        clipboardManager.setPrimaryClip(clip);
    }

    /**
     * 通过口令类型跳转提示APP
     *
     * @param activity 上下文
     * @param koulType 口令类型 1=淘宝，2=京东，3=唯品会，4=抖音，5=快手，6=微信，7=美团，8=支付宝,9=拼多多
     */
    public static void startAppWithKouLingType(Activity activity, int koulType) {
        // Codes 1 to 9 map to fixed package names, the same mapping as
        // getPackageNameByKouLingType, so the two must change together. Codes 6 and 7 are tested
        // out of order but each maps once. Any other code does nothing.
        if (koulType == 1) {
            startApp(activity, "com.taobao.taobao");
        } else if (koulType == 2) {
            startApp(activity, "com.jingdong.app.mall");
        } else if (koulType == 3) {
            startApp(activity, "com.achievo.vipshop");
        } else if (koulType == 4) {
            startApp(activity, "com.ss.android.ugc.aweme");
        } else if (koulType == 5) {
            startApp(activity, "com.smile.gifmaker");
        } else if (koulType == 7) {
            startApp(activity, "com.sankuai.meituan");
        } else if (koulType == 6) {
            startApp(activity, "com.tencent.mm");
        } else if (koulType == 8) {
            startApp(activity, "com.eg.android.AlipayGphone");
        } else if (koulType == 9) {
            startApp(activity, "com.xunmeng.pinduoduo");
        }

    }

    /**
     * 通过scheme跳转到app，如果app没有安装，就跳转到应用市场下载
     *
     * @param activity 上下文
     * @param param    scheme 链接
     * @param koulType 口令类型，用于获取应用市场的包名
     */
    public static void startAppWithScheme(Activity activity, String param, int koulType) {
        // resolveActivity with MATCH_DEFAULT_ONLY confirms that some activity accepts this VIEW
        // intent before starting it. Otherwise the type code selects the package whose market page
        // opens, and an unknown code gives an empty id.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(param));
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            activity.startActivity(intent);
        } else {
           goToMarket(activity,getPackageNameByKouLingType(koulType));
        }
    }


    /**
     * 通过scheme跳转到app，如果app没有安装，就跳转到应用市场下载
     *
     * @param activity 上下文
     * @param param    scheme 链接
     */
    public static void startAppWithScheme(Activity activity, String param) {
        // Follows the same flow as the overload above, except that the market fallback package is
        // derived from the scheme text itself.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(param));
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            activity.startActivity(intent);
        } else {
            goToMarket(activity,getPackageNameByScheme(param));
        }
    }

    /**
     * Uses contains rather than a prefix test, so a scheme anywhere in the string matches. Checks
     * run in the order written and the first hit wins. An unmatched string returns empty, which
     * goToMarket still turns into a market URI.
     */
    private static String getPackageNameByScheme(String param) {
        String pckgName = "";
        if (param.contains("taobao://")) {
            pckgName = "com.taobao.taobao";
        } else if (param.contains("openapp.jdmobile://")) {
            pckgName = "com.jingdong.app.mall";
        } else if (param.contains("vipshop://")) {
            pckgName = "com.achievo.vipshop";
        } else if (param.contains("snssdk1128://")) {
            pckgName = "com.ss.android.ugc.aweme";
        } else if (param.contains("kwai://")) {
            pckgName = "com.smile.gifmaker";
        } else if (param.contains("imeituan://")) {
            pckgName = "com.sankuai.meituan";
        } else if (param.contains("weixin://")) {
            pckgName = "com.tencent.mm";
        } else if (param.contains("alipay://")) {
            pckgName = "com.eg.android.AlipayGphone";
        } else if (param.contains("pinduoduo://")) {
            pckgName = "com.xunmeng.pinduoduo";
        }
        return pckgName;
    }


    /**
     * 根据手机的分辨率将dp单位 转成为 px(像素)
     */
    public static int dp2px(float dpValue) {
        // Uses the system-wide display density, not the Activity's. Adding 0.5 before the int cast
        // rounds positive values to the nearest pixel, so 10 dp at density 2.75 becomes 27.5 + 0.5
        // = 28 px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率将px(像素)单位 转成为 dp
     */
    public static int px2dp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // There is no rounding offset here, so the result truncates: 28 px at density 2.75 is
        // 10.18, giving 10 dp. A round trip through dp2px may therefore not return the starting
        // value.
        return (int) (pxValue / scale);
    }


    /**
     * 判断是否是 debug 模式
     */
    public static boolean isDebug() {
        // True only when the host application's flags include FLAG_DEBUGGABLE. A null
        // DdSdkHelper.app yields false.
        return DdSdkHelper.app != null && (DdSdkHelper.app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 获取RAM总大小，去掉单位并只保留整数部分
     */
    public static String getRam(Activity activity) {
        ActivityManager currentActivityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo currentMemoryInfo = new ActivityManager.MemoryInfo();
        currentActivityManager.getMemoryInfo(currentMemoryInfo);
        // formatFileSize renders the byte count as text such as "5.73 GB". Stripping "GB", "MB"
        // and spaces leaves "5.73", and splitting on the dot keeps "5". The unit is dropped, so
        // "512 MB" returns "512", and other units or decimal separators pass through unchanged.
        String ramTotalMemory = Formatter.formatFileSize(DdSdkHelper.app, currentMemoryInfo.totalMem);
        ramTotalMemory = ramTotalMemory.replace("GB", "").replace("MB", "").replace(" ", "");
        if (ramTotalMemory.contains(".")) {
            ramTotalMemory = ramTotalMemory.split("\\.")[0];
        }
        return ramTotalMemory;
    }

    /**
     * 根据系统来获取imei,
     */
    public static String getIMEI(Activity activity) {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE, all telephony calls are skipped and getDeviceId is returned.
        // The numbered log prefixes 1 to 10 show which branch produced the value.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//getImei 从 android 26 起才有，更早的版本通过 getDeviceId 获取
                    // On API 26 and later, a non-empty getImei result is returned directly.
                    String strIMEI = telephonyManager.getImei();
                    if (!TextUtils.isEmpty(strIMEI)) {
                        LogUtil.log("1: " + strIMEI);
                        return strIMEI;
                    }
                    String deviceSoftwareVersion = telephonyManager.getDeviceSoftwareVersion();
                    // When the device software version is longer than 14 characters, its first 14
                    // characters form a body, and luhn appends a check digit to make 15. luhn
                    // parses each character as a digit, so a non-numeric body throws and ends in
                    // the catch, which returns getDeviceId.
                    if (!TextUtils.isEmpty(deviceSoftwareVersion) && deviceSoftwareVersion.length() > 14) {
                        String imeiBody = deviceSoftwareVersion.substring(0, 14);
                        String imei = imeiBody + luhn(imeiBody);//这里就是取最后一位校验器数字
                        if (imei != null) {
                            if (imei.trim().length() <= 0) {
                                LogUtil.log("2: " + getDeviceId(activity));
                                return getDeviceId(activity);
                            }
                            LogUtil.log("3: " + imei);
                            return imei;//IMEI
                        }
                        LogUtil.log("4: " + getDeviceId(activity));
                        return getDeviceId(activity);
                    }
                    LogUtil.log("5: " + getDeviceId(activity));
                    return getDeviceId(activity);
                } else {//8.0以前的机型
                    // Before API 26, TelephonyManager.getDeviceId supplies the value, and a null
                    // or blank result falls back to the Android ID.
                    String strIMEI = telephonyManager.getDeviceId();
                    if (strIMEI != null) {
                        if (strIMEI.trim().length() <= 0) {
                            LogUtil.log("6: " + getDeviceId(activity));
                            return getDeviceId(activity);
                        }
                        LogUtil.log("7: " + strIMEI);
                        return strIMEI;//IMEI
                    }
                    LogUtil.log("8: " + getDeviceId(activity));
                    return getDeviceId(activity);
                }
            } catch (Exception e) {
                // Any exception in the telephony branches, from permissions or digit parsing,
                // falls back to the Android ID.
                LogUtil.log("9: " + getDeviceId(activity));
                return getDeviceId(activity);
            }
        }
        LogUtil.log("10: " + getDeviceId(activity));
        return getDeviceId(activity);
    }

    /**
     * 1.获取手机号码
     * 需要权限：READ_PHONE_STATE
     */
    public static String getPhoneNumber(Activity activity) {
        String result = "";
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // getLine1Number is tried only on API 26 and later with READ_PHONE_STATE granted. Older
        // versions, a missing permission, an empty number and any exception all return the empty
        // string.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String line1Number = telephonyManager.getLine1Number();
                    if (!TextUtils.isEmpty(line1Number)) {
                        return line1Number;
                    }
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    // 计算数字串的 Luhn 校验位
    private static int luhn(String digits) {
        // Walks leftward from the rightmost digit in steps of two. The rightmost digit of each
        // pair is doubled and reduced by calculate, and its left neighbour is added unchanged,
        // which is the Luhn rule for a body whose check digit will be appended. For "12", 2
        // doubles to 4, plus 1 gives 5, so the check digit is 5 and "125" passes.
        int sum = 0;
        int pairSum = 0;
        for (int i = digits.length() - 1; i >= 0; i -= 2) {
            pairSum = calculate(Integer.parseInt(String.valueOf(digits.charAt(i))) * 2);
            if (i != 0) {
                pairSum += Integer.parseInt(String.valueOf(digits.charAt(i - 1)));
            }
            sum += pairSum;
        }
        // Together these branches return (10 - last digit of sum) mod 10. Sums 1 to 8 take the
        // first branch, a sum ending in 0 (including 0) gives 0, and any other sum uses its last
        // digit, so 47 gives 3.
        if (sum > 0 && sum < 9) {
            return 10 - sum;
        }
        String strSum = String.valueOf(sum);
        if (Integer.parseInt(String.valueOf(strSum.charAt(strSum.length() - 1)))
                == 0) {
            return 0;
        }
        return (10 - Integer.parseInt(String.valueOf(strSum.charAt(strSum
                .length() - 1))));
    }

    private static int calculate(int number) {
        // Adds the decimal digits of the number, so a doubled 8 (16) becomes 1 + 6 = 7. Inputs
        // from luhn are at most 18, so the result is at most 9.
        String strNums = String.valueOf(number);
        int sum = 0;
        for (int j = 0; j < strNums.length(); j++) {
            sum += Integer.parseInt(String.valueOf(strNums.charAt(j)));
        }
        return sum;
    }

    // 返回正则表达式的最后一个匹配结果
    public static String getPatternResult(String text, String pattern) {
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(text);
        String result = "";
        // The pattern is compiled afresh on each call, and each find resumes after the previous
        // match. The result holds the final match, or the empty string if nothing matches.
        while (m.find()) {
            result = m.group();
        }
        return result;
    }

    //下载链接的文件名
    public static String getDownloadUrlFileName(String originUrl) {
        // The lookbehind needs a preceding slash and the lookahead needs a line break or the end
        // of input, so the match is the text after the last slash. For "/files/app.apk?v=2" that
        // is "app.apk?v=2", and cutting at "?" leaves "app.apk". Input ending in a slash, or with
        // no slash at all, yields an empty name.
        String fileNameRegex = "(?<=/)[^/]*(?=[\\n\\r]|$)";
        String fileName = getPatternResult(originUrl, fileNameRegex);
        if (fileName.contains("?")) {
            fileName = fileName.split("\\?")[0];
        }
        return fileName;
    }

    /**
     * 1.是否具有存储权限？
     *
     * @return true/false
     */
    public static boolean isHaveStoragePermission() {
        // Missing read or write permission is logged, and the method returns false.
        int readPermission = ContextCompat.checkSelfPermission(DdSdkHelper.app, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The write check runs even when read is denied, so a single call can log both messages.
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            LogUtil.log("质检或统计文件失败: 没有读取权限");
        }
        int writePermission = ContextCompat.checkSelfPermission(DdSdkHelper.app, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            LogUtil.log("质检或统计文件失败: 没有写入权限");
        }
        return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 以包名打开APP
     *
     * @param packageName 具体包名
     * @param activity    当前Activity
     */
    public static boolean openAppByPackageName(String packageName, Activity activity) {

        PackageManager packageManager = activity.getPackageManager();
        // Unlike startApp, a missing launch intent here returns false and does not open the
        // market.
        Intent openApp = packageManager.getLaunchIntentForPackage(packageName);

        if (openApp == null) {
            return false;
        } else {
            activity.startActivity(openApp);
            return true;
        }
    }

    /**
     * 根据口令类型，获取包名
     */
    public static String getPackageNameByKouLingType(int koulingType) {
        /**  口令类型：
         淘宝、天猫——1；
         京东——2；
         唯品会——3；
         抖音——4；
         快手——5；
         微信——6；
         美团——7；
         支付宝——8；
         拼多多——9
         */
        String appName = "";
        // Any code outside 1 to 9 returns an empty string. This mapping must match the one in
        // startAppWithKouLingType, and the three-argument startAppWithScheme depends on it for its
        // market fallback.
        if (koulingType == 1) {
            appName = "com.taobao.taobao";
        } else if (koulingType == 2) {
            appName = "com.jingdong.app.mall";
        } else if (koulingType == 3) {
            appName = "com.achievo.vipshop";

        } else if (koulingType == 4) {
            appName = "com.ss.android.ugc.aweme";

        } else if (koulingType == 5) {
            appName = "com.smile.gifmaker";

        } else if (koulingType == 7) {
            appName = "com.sankuai.meituan";

        } else if (koulingType == 6) {
            appName = "com.tencent.mm";

        } else if (koulingType == 8) {
            appName = "com.eg.android.AlipayGphone";

        } else if (koulingType == 9) {
            appName = "com.xunmeng.pinduoduo";

        }
        return appName;
    }
}
