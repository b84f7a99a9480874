/*
 * Collects device and app details into one flat Gson object: callers fill the fields through the
 * setters, and the annotated names become the JSON keys. Screen sizes, gravity readings, ramsize
 * and most other values are Strings, while BatteryLevel is an int and the two disk figures are
 * longs, so they go out as JSON strings or numbers accordingly. Under Gson's default settings,
 * String fields left null are dropped from the output, while unset numeric fields are still
 * written as 0.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

public class ClientInfoBean {

    /**
     * The key "deviceID" starts in lowercase while most other keys start in uppercase; keys must
     * match the receiving side exactly, so keep each annotation as it is when renaming a field.
     */
    @SerializedName("deviceID")
    private String deviceID;//	设备唯一标识
    @SerializedName("WidthPixels")
    private String WidthPixels;//	屏幕分辨率的宽度像素
    @SerializedName("HeightPixels")
    private String HeightPixels;//	屏幕分辨率的高度像素
    @SerializedName("BundleIdentifier")
    private String BundleIdentifier;//	包名
    @SerializedName("IDFA")
    private String IDFA;
    @SerializedName("DeviceName")
    private String DeviceName;//	当前设备名称
    @SerializedName("DeviceModel")
    private String DeviceModel;//	设备型号
    @SerializedName("SystemName")
    private String SystemName;//	系统名
    @SerializedName("SystemVersion")
    private String SystemVersion;//	系统版本号
    /**
     * The JSON key is "AppVerion" while the accessors are named getAppVersion and setAppVersion;
     * Gson reads only the annotation, so renaming one side leaves the other unchanged.
     */
    @SerializedName("AppVerion")
    private String AppVerion;//	应用版本
    /**
     * This field is an int, so a caller that never sets it still sends 0 rather than omitting the
     * key.
     */
    @SerializedName("BatteryLevel")
    private int BatteryLevel;//	电池量
    @SerializedName("AppName")
    private String AppName;//	应用名称
    @SerializedName("CarrierName")
    private String CarrierName;//	当前sim卡运营商名称
    @SerializedName("WifiName")
    private String WifiName;//	当前连接Wifi的名称
    @SerializedName("NetState")
    private String NetState;//	当前网络状态
    /**
     * Each axis is held as a String, so the caller decides how a reading is formatted before
     * setting it, and Gson writes the text unchanged.
     */
    @SerializedName("GravityX")
    private String GravityX;//	X轴重力感应
    @SerializedName("GravityY")
    private String GravityY;//	Y轴重力感应
    @SerializedName("GravityZ")
    private String GravityZ;//	Z轴重力感应
    /**
     * The two disk figures are longs, so a count above the int limit of 2147483647 still fits;
     * their unit is whatever the caller passes.
     */
    @SerializedName("TotalDiskSpace")
    private long TotalDiskSpace;//	手机内存
    @SerializedName("UsedDiskSpace")
    private long UsedDiskSpace;
    /**
     * Keys such as "mt", "sdk", "ramsize" and "ag" are lowercase, unlike most others, and Gson
     * keeps each exactly as written.
     */
    @SerializedName("mt")
    private String mt;
    @SerializedName("sdk")
    private String sdk;
    @SerializedName("ramsize")
    private String ramsize;
    @SerializedName("ag")
    private String ag;
    @SerializedName("CarrierNo")
    private String CarrierNo;//运营商编号

    /**
     * This is the only field with a starting value: a new instance sends "0" unless setIsDDSDK
     * replaces it, and setting it to null drops the key from default Gson output.
     */
    @SerializedName("IsDDSDK")
    private String IsDDSDK = "0";

    public String getIsDDSDK() {
        return IsDDSDK;
    }

    public void setIsDDSDK(String isDDSDK) {
        IsDDSDK = isDDSDK;
    }

    public String getAg() {
        return ag;
    }

    public void setAg(String ag) {
        this.ag = ag;
    }

    public String getCarrierNo() {
        return CarrierNo;
    }

    public void setCarrierNo(String carrierNo) {
        CarrierNo = carrierNo;
    }

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public String getRamsize() {
        return ramsize;
    }

    public void setRamsize(String ramsize) {
        this.ramsize = ramsize;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public String getWidthPixels() {
        return WidthPixels;
    }

    public void setWidthPixels(String WidthPixels) {
        this.WidthPixels = WidthPixels;
    }

    public String getHeightPixels() {
        return HeightPixels;
    }

    public void setHeightPixels(String HeightPixels) {
        this.HeightPixels = HeightPixels;
    }

    public String getNetState() {
        return NetState;
    }

    public void setNetState(String netState) {
        NetState = netState;
    }

    public String getBundleIdentifier() {
        return BundleIdentifier;
    }

    public void setBundleIdentifier(String BundleIdentifier) {
        this.BundleIdentifier = BundleIdentifier;
    }

    public String getIDFA() {
        return IDFA;
    }

    public void setIDFA(String IDFA) {
        this.IDFA = IDFA;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
    }

    public String getSystemName() {
        return SystemName;
    }

    public void setSystemName(String SystemName) {
        this.SystemName = SystemName;
    }

    public String getSystemVersion() {
        return SystemVersion;
    }

    public void setSystemVersion(String SystemVersion) {
        this.SystemVersion = SystemVersion;
    }

    public String getAppVersion() {
        return AppVerion;
    }

    public void setAppVersion(String AppVerion) {
        this.AppVerion = AppVerion;
    }

    public int getBatteryLevel() {
        return BatteryLevel;
    }

    public void setBatteryLevel(int BatteryLevel) {
        this.BatteryLevel = BatteryLevel;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
    }

    public String getCarrierName() {
        return CarrierName;
    }

    public void setCarrierName(String carrierName) {
        CarrierName = carrierName;
    }

    public String getWifiName() {
        return WifiName;
    }

    public void setWifiName(String wifiName) {
        WifiName = wifiName;
    }

    public String getGravityX() {
        return GravityX;
    }

    public void setGravityX(String gravityX) {
        GravityX = gravityX;
    }

    public String getGravityY() {
        return GravityY;
    }

    public void setGravityY(String gravityY) {
        GravityY = gravityY;
    }

    public String getGravityZ() {
        return GravityZ;
    }

    public void setGravityZ(String gravityZ) {
        GravityZ = gravityZ;
    }

    public long getTotalDiskSpace() {
        return TotalDiskSpace;
    }

    public void setTotalDiskSpace(long totalDiskSpace) {
        TotalDiskSpace = totalDiskSpace;
    }

    public long getUsedDiskSpace() {
        return UsedDiskSpace;
    }

    public void setUsedDiskSpace(long usedDiskSpace) {
        UsedDiskSpace = usedDiskSpace;
    }
}
