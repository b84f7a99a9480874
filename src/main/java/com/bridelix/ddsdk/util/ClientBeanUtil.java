/*
 * Collects device, app, network, storage, screen and sensor details plus the ad counters from
 * AGUtil into a ClientInfoBean and serializes it with GsonUtil. The two methods fill the same
 * fields in the same order and differ only in the isDDSDK flag, "0" or "1", so a field added or
 * changed in one needs the same change in the other. Many values come from ToolsUtil calls on the
 * given activity, and the gravity values are whatever DdSdkHelper last stored in x, y and z.
 */
package com.bridelix.ddsdk.util;

import android.app.Activity;
import android.os.Build;

import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.ClientInfoBean;

public class ClientBeanUtil {

    /**
     * 获取客户端信息，isDDSDK 为 0
     * @param activity 上下文对象
     * @return 客户端信息JSON
     */
    public static String getClientInfo(Activity activity) {
        // A fresh bean per call; the device name joins Build.DEVICE and Build.MODEL with "@", and
        // width, height and network state become strings by concatenation with "", e.g. a width of
        // 1080 becomes "1080".
        ClientInfoBean bean = new ClientInfoBean();
        // IDFA
        bean.setIDFA(ToolsUtil.getIMEI(activity));
        // 设备名称
        bean.setDeviceName(Build.DEVICE + "@" + Build.MODEL);
        // 系统名称
        bean.setSystemName(System.getProperty("os.name"));
        // 系统版本号
        bean.setSystemVersion(Build.VERSION.RELEASE);
        // App版本号
        bean.setAppVersion(ToolsUtil.getAppVersion(activity));
        // 电池电量
        bean.setBatteryLevel(ToolsUtil.getBattery(activity));
        // App名称
        bean.setAppName(ToolsUtil.getAppName(activity));
        // 设备型号
        bean.setDeviceModel(Build.MODEL);
        // 运营商名称
        bean.setCarrierName(ToolsUtil.getCarrierName(activity));
        // 网络Wifi名称
        bean.setWifiName(ToolsUtil.getWifiName(activity));
        // 陀螺仪X值
        bean.setGravityX(DdSdkHelper.x);
        // 陀螺仪Y值
        bean.setGravityY(DdSdkHelper.y);
        // 陀螺仪Z值
        bean.setGravityZ(DdSdkHelper.z);
        // 手机已用存储空间
        bean.setUsedDiskSpace(ToolsUtil.getUsedInternalMemorySize());
        // 手机总存储空间
        bean.setTotalDiskSpace(ToolsUtil.getTotalInternalMemorySize());
        // 屏幕宽度
        bean.setWidthPixels("" + ToolsUtil.getWidth(activity));
        // 屏幕高度
        bean.setHeightPixels("" + ToolsUtil.getHeight(activity));
        // 网络状态
        bean.setNetState("" + ToolsUtil.getNetWorkType(activity));
        // bundle id
        bean.setBundleIdentifier(activity.getPackageName());
        // 手机制造商
        bean.setMt(Build.MANUFACTURER);
        // 设备ID
        bean.setDeviceID(ToolsUtil.getDeviceId(activity));
        // RAM 大小
        bean.setRamsize(ToolsUtil.getRam(activity));
        // SDK 版本号
        bean.setSdk(DdSdkHelper.version);
        // 运营商编号
        bean.setCarrierNo(ToolsUtil.getPhoneNumber(activity));
        // AG
        bean.setAg(AGUtil.getAgValue());
        // isDDSDK
        bean.setIsDDSDK("0");
        // The ag field comes from AGUtil.getAgValue, which returns an empty string while its
        // counters are not yet loaded, so the first report after start-up can carry no counters.
        return GsonUtil.toJson(bean);
    }

    /**
     * 获取客户端信息，isDDSDK 为 1
     * @param activity 上下文对象
     * @return 客户端信息JSON
     */
    public static String getClientInfoWithSecondAd(Activity activity) {
        // Same collection as getClientInfo; only the isDDSDK value set at the end differs.
        ClientInfoBean bean = new ClientInfoBean();
        // IDFA
        bean.setIDFA(ToolsUtil.getIMEI(activity));
        // 设备名称
        bean.setDeviceName(Build.DEVICE + "@" + Build.MODEL);
        // 系统名称
        bean.setSystemName(System.getProperty("os.name"));
        // 系统版本号
        bean.setSystemVersion(Build.VERSION.RELEASE);
        // App版本号
        bean.setAppVersion(ToolsUtil.getAppVersion(activity));
        // 电池电量
        bean.setBatteryLevel(ToolsUtil.getBattery(activity));
        // App名称
        bean.setAppName(ToolsUtil.getAppName(activity));
        // 设备型号
        bean.setDeviceModel(Build.MODEL);
        // 运营商名称
        bean.setCarrierName(ToolsUtil.getCarrierName(activity));
        // 网络Wifi名称
        bean.setWifiName(ToolsUtil.getWifiName(activity));
        // 陀螺仪X值
        bean.setGravityX(DdSdkHelper.x);
        // 陀螺仪Y值
        bean.setGravityY(DdSdkHelper.y);
        // 陀螺仪Z值
        bean.setGravityZ(DdSdkHelper.z);
        // 手机已用存储空间
        bean.setUsedDiskSpace(ToolsUtil.getUsedInternalMemorySize());
        // 手机总存储空间
        bean.setTotalDiskSpace(ToolsUtil.getTotalInternalMemorySize());
        // 屏幕宽度
        bean.setWidthPixels("" + ToolsUtil.getWidth(activity));
        // 屏幕高度
        bean.setHeightPixels("" + ToolsUtil.getHeight(activity));
        // 网络状态
        bean.setNetState("" + ToolsUtil.getNetWorkType(activity));
        // bundle id
        bean.setBundleIdentifier(activity.getPackageName());
        // 手机制造商
        bean.setMt(Build.MANUFACTURER);
        // 设备ID
        bean.setDeviceID(ToolsUtil.getDeviceId(activity));
        // RAM 大小
        bean.setRamsize(ToolsUtil.getRam(activity));
        // SDK 版本号
        bean.setSdk(DdSdkHelper.version);
        // 运营商编号
        bean.setCarrierNo(ToolsUtil.getPhoneNumber(activity));
        // AG
        bean.setAg(AGUtil.getAgValue());
        // isDDSDK
        bean.setIsDDSDK("1");
        // Serialized the same way as getClientInfo, so both outputs share one field layout.
        return GsonUtil.toJson(bean);
    }
}
