/*
 * Holds one server reply about an ad as Gson parses it: the outer object carries a status code, an
 * info text and one nested DataDTO with the ad's texts, links, sizes, timing values and
 * per-network settings. Gson fills each field by matching the JSON key in its @SerializedName
 * annotation, so Java field names can be renamed freely but the annotation strings must equal the
 * server's keys exactly. DataDTO also carries three click flags that a normal reply does not
 * contain and that callers set while the ad is shown. Every method only reads or writes a single
 * field.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level envelope. A reply without a Data key leaves getData() returning null, so the result
 * needs a null check before use.
 */
public class InterVideoBean {

    /**
     * A missing Status key leaves 0. Gson's int handling also accepts a numeric string such as
     * "200", but text that is not a whole number makes the whole parse fail with
     * JsonSyntaxException.
     */
    @SerializedName("Status")
    private int Status;
    @SerializedName("Info")
    private String Info;
    @SerializedName("Data")
    private DataDTO Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public DataDTO getData() {
        return Data;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    /**
     * Static, so Gson can build it without an enclosing InterVideoBean. Gson uses the implicit
     * no-argument constructor, so the field initializers run and the three click flags start
     * false.
     */
    public static class DataDTO {

        @SerializedName("AdsId")
        private String AdsId;
        @SerializedName("AdsName")
        private String AdsName;
        @SerializedName("AdsUrl")
        private String AdsUrl;
        @SerializedName("AppUrl")
        private String AppUrl;
        @SerializedName("BannerImgUrl")
        private String BannerImgUrl;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("IconImg")
        private String IconImg;
        /**
         * URL fields are plain Strings with no format check. A missing key gives null and an empty
         * JSON string gives "", and callers must handle both before loading or opening them.
         */
        @SerializedName("AdsVideoUrl")
        private String AdsVideoUrl;
        @SerializedName("Parameter")
        private String Parameter;
        @SerializedName("StatisticsUrl")
        private String StatisticsUrl;
        /**
         * Held as String although the value may look numeric. A JSON number such as 5 arrives as
         * the text "5", so callers must parse it and handle null when the key is absent.
         */
        @SerializedName("CountDown")
        private String CountDown;
        @SerializedName("TimeInterval")
        private String TimeInterval;
        @SerializedName("Title")
        private String Title;
        /**
         * Typed as Object, so Gson keeps whatever JSON shape arrives. With default settings a
         * number becomes a Double, a string a String, an object a LinkedTreeMap and an array an
         * ArrayList. A server value of 2 therefore comes back as 2.0, and ShowType.equals(2) is
         * false.
         */
        @SerializedName("ShowType")
        private Object ShowType;
        @SerializedName("CloseType")
        private String CloseType;
        @SerializedName("IsoPercent")
        private String IsoPercent;
        @SerializedName("IsoUrl")
        private String IsoUrl;
        /**
         * For these int fields, a missing key and an explicit 0 both read back as 0, so code
         * cannot tell absence from zero.
         */
        @SerializedName("SizeType")
        private int SizeType;
        @SerializedName("VideoTime")
        private int VideoTime;
        @SerializedName("IsOverdue")
        private int IsOverdue;
        @SerializedName("JumpType")
        private int JumpType;
        /**
         * Width and height are text, not numbers. They must be parsed before use as pixel sizes,
         * and a missing key yields null rather than 0.
         */
        @SerializedName("WidthPixels")
        private String WidthPixels;
        @SerializedName("HeightPixels")
        private String HeightPixels;
        @SerializedName("IsadShow")
        private String IsadShow;
        /**
         * The JSON key has underscores, Ad_Show_Array, while the Java field drops them. Only the
         * annotation binds the two, and Gson also writes that key when serializing. The field is a
         * single String, so a reply carrying a real JSON array here fails the parse with
         * JsonSyntaxException.
         */
        @SerializedName("Ad_Show_Array")
        private String AdShowArray;
        @SerializedName("IsopenWeb")
        private String IsopenWeb;
        /**
         * Flag-like fields are not typed alike: IsKouLing and IsOverdue are int, while IsadShow,
         * IsopenWeb, IsAppInfo and IsOwnApk are String. A check must compare against a number for
         * the first kind and a String for the second.
         */
        @SerializedName("IsKouLing")
        private int IsKouLing;
        @SerializedName("DeepURL")
        private String DeepURL;
        @SerializedName("KouLingType")
        private int KouLingType;
        @SerializedName("VideoClickDesc")
        private String VideoClickDesc;
        @SerializedName("FeedbackBut")
        private int FeedbackBut;
        @SerializedName("FeedbackUrl")
        private String FeedbackUrl;
        @SerializedName("IsAppInfo")
        private String IsAppInfo;
        @SerializedName("AppApkName")
        private String AppApkName;  // app名字
        @SerializedName("Developer")
        private String Developer;   // 开发者
        @SerializedName("ReleaseDate")
        private String ReleaseDate; // 发行日期
        @SerializedName("ApkVersion")
        private String ApkVersion;
        @SerializedName("PermissionUrl")
        private String PermissionUrl;
        @SerializedName("PrivacyUrl")
        private String PrivacyUrl;
        @SerializedName("DetailUrl")
        private String DetailUrl;
        /**
         * Both ids are ints. A non-numeric value in the reply fails the whole parse instead of
         * leaving only these fields at 0.
         */
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;
        @SerializedName("GameTypeID")
        private int GameTypeID;
        @SerializedName("MID")
        private String MID;

        @SerializedName("IsOwnApk")
        private String IsOwnApk;//是否 apk 下载
        @SerializedName("PackageName")
        private String PackageName; // 自定义APK 包名
        /**
         * Four parallel groups follow, each with an int switch, an int app id and a type id, and
         * only the MTG group adds a unit id. The type id is a String for CSJ, GDT and MTG but an
         * int for BQT, so non-numeric text is kept for the first three but fails the parse for
         * BQT.
         */
        @SerializedName("IsCSJ")
        private int IsCSJ;
        /**
         * An app id above 2147483647, the int maximum, or one sent with a fraction such as 1.5
         * cannot be stored. Gson then throws JsonSyntaxException and the whole reply fails, not
         * just this field.
         */
        @SerializedName("CSJAPPID")
        private int CSJAPPID;
        @SerializedName("CSJAdsTypeID")
        private String CSJAdsTypeID;
        @SerializedName("IsGDT")
        private int IsGDT;
        @SerializedName("GDTAPPID")
        private int GDTAPPID;//广点通的APPID
        @SerializedName("GDTAdsTypeID")
        private String GDTAdsTypeID;//广点通的AD_ID
        @SerializedName("IsMTG")
        private int IsMTG;
        @SerializedName("MTGAPPID")
        private int MTGAPPID;
        @SerializedName("MTGAdsTypeID")
        private String MTGAdsTypeID;
        @SerializedName("MTGUnitID")
        private String MTGUnitID;
        @SerializedName("IsBQT")
        private int IsBQT;
        @SerializedName("BQTAPPID")
        private int BQTAPPID;
        @SerializedName("BQTAdsTypeID")
        private int BQTAdsTypeID;

        /**
         * 表示是否点击了此广告
         */
        private boolean isClicked = false;
        /**
         * 表示是否点了下载弹窗的取消下载
         */
        private boolean isClickDialogCancel = false;
        /**
         * 表示是否点了下载弹窗的下载
         */
        private boolean isClickDialogDownload = false;

        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        public boolean isClickDialogCancel() {
            return isClickDialogCancel;
        }

        /**
         * Nothing here keeps the cancel and download flags exclusive. Both can be true at once,
         * and neither setter touches isClicked.
         */
        public void setClickDialogCancel(boolean clickDialogCancel) {
            isClickDialogCancel = clickDialogCancel;
        }

        public boolean isClickDialogDownload() {
            return isClickDialogDownload;
        }

        public void setClickDialogDownload(boolean clickDialogDownload) {
            isClickDialogDownload = clickDialogDownload;
        }


        /**
         * Returns the raw text. When the reply has no WidthPixels key it is null, and
         * Integer.parseInt on it throws NumberFormatException.
         */
        public String getWidthPixels() {
            return WidthPixels;
        }

        public void setWidthPixels(String widthPixels) {
            WidthPixels = widthPixels;
        }

        public String getHeightPixels() {
            return HeightPixels;
        }

        public void setHeightPixels(String heightPixels) {
            HeightPixels = heightPixels;
        }


        /**
         * Returns the unparsed text exactly as received. Any splitting or decoding of its contents
         * is left to the caller.
         */
        public String getAdShowArray() {
            return AdShowArray;
        }

        public void setAdShowArray(String adShowArray) {
            AdShowArray = adShowArray;
        }


        /**
         * Returns 0 both when the key is absent and when the server sends 0.
         */
        public int getIsCSJ() {
            return IsCSJ;
        }

        public void setIsCSJ(int isCSJ) {
            IsCSJ = isCSJ;
        }

        public int getCSJAPPID() {
            return CSJAPPID;
        }

        public void setCSJAPPID(int CSJAPPID) {
            this.CSJAPPID = CSJAPPID;
        }

        public String getCSJAdsTypeID() {
            return CSJAdsTypeID;
        }

        public void setCSJAdsTypeID(String CSJAdsTypeID) {
            this.CSJAdsTypeID = CSJAdsTypeID;
        }

        public int getIsGDT() {
            return IsGDT;
        }

        public void setIsGDT(int isGDT) {
            IsGDT = isGDT;
        }

        public int getGDTAPPID() {
            return GDTAPPID;
        }

        public void setGDTAPPID(int GDTAPPID) {
            this.GDTAPPID = GDTAPPID;
        }

        public String getGDTAdsTypeID() {
            return GDTAdsTypeID;
        }

        public void setGDTAdsTypeID(String GDTAdsTypeID) {
            this.GDTAdsTypeID = GDTAdsTypeID;
        }

        public int getIsMTG() {
            return IsMTG;
        }

        public void setIsMTG(int IsMTG) {
            this.IsMTG = IsMTG;
        }

        public int getMTGAPPID() {
            return MTGAPPID;
        }

        public void setMTGAPPID(int MTGAPPID) {
            this.MTGAPPID = MTGAPPID;
        }

        public String getMTGAdsTypeID() {
            return MTGAdsTypeID;
        }

        public void setMTGAdsTypeID(String MTGAdsTypeID) {
            this.MTGAdsTypeID = MTGAdsTypeID;
        }

        public String getMTGUnitID() {
            return MTGUnitID;
        }

        public void setMTGUnitID(String MTGUnitID) {
            this.MTGUnitID = MTGUnitID;
        }

        public int getIsBQT() {
            return IsBQT;
        }

        public void setIsBQT(int isBQT) {
            IsBQT = isBQT;
        }

        public int getBQTAPPID() {
            return BQTAPPID;
        }

        public void setBQTAPPID(int BQTAPPID) {
            this.BQTAPPID = BQTAPPID;
        }

        /**
         * Unlike the other three type-id getters, this one returns an int, and 0 when the key is
         * missing.
         */
        public int getBQTAdsTypeID() {
            return BQTAdsTypeID;
        }

        public void setBQTAdsTypeID(int BQTAdsTypeID) {
            this.BQTAdsTypeID = BQTAdsTypeID;
        }

        public String getAdsId() {
            return AdsId;
        }

        public void setAdsId(String AdsId) {
            this.AdsId = AdsId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAdsName() {
            return AdsName;
        }

        public void setAdsName(String AdsName) {
            this.AdsName = AdsName;
        }

        public String getAdsUrl() {
            return AdsUrl;
        }

        public void setAdsUrl(String AdsUrl) {
            this.AdsUrl = AdsUrl;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String AppUrl) {
            this.AppUrl = AppUrl;
        }

        public String getBannerImgUrl() {
            return BannerImgUrl;
        }

        public void setBannerImgUrl(String BannerImgUrl) {
            this.BannerImgUrl = BannerImgUrl;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getIconImg() {
            return IconImg;
        }

        public void setIconImg(String iconImg) {
            IconImg = iconImg;
        }

        public String getAdsVideoUrl() {
            return AdsVideoUrl;
        }

        public void setAdsVideoUrl(String adsVideoUrl) {
            AdsVideoUrl = adsVideoUrl;
        }


        public String getParameter() {
            return Parameter;
        }

        public void setParameter(String Parameter) {
            this.Parameter = Parameter;
        }

        public String getStatisticsUrl() {
            return StatisticsUrl;
        }

        public void setStatisticsUrl(String StatisticsUrl) {
            this.StatisticsUrl = StatisticsUrl;
        }

        /**
         * Returns text, for example "5" when the server sends the number 5, or null when the key
         * is absent. Callers must parse it and handle both cases.
         */
        public String getCountDown() {
            return CountDown;
        }

        public void setCountDown(String CountDown) {
            this.CountDown = CountDown;
        }

        public String getTimeInterval() {
            return TimeInterval;
        }

        public void setTimeInterval(String TimeInterval) {
            this.TimeInterval = TimeInterval;
        }

        public String getCloseType() {
            return CloseType;
        }

        public void setCloseType(String CloseType) {
            this.CloseType = CloseType;
        }

        public String getIsoPercent() {
            return IsoPercent;
        }

        public void setIsoPercent(String IsoPercent) {
            this.IsoPercent = IsoPercent;
        }

        public String getIsoUrl() {
            return IsoUrl;
        }

        public void setIsoUrl(String IsoUrl) {
            this.IsoUrl = IsoUrl;
        }

        public int getSizeType() {
            return SizeType;
        }

        public void setSizeType(int SizeType) {
            this.SizeType = SizeType;
        }

        public int getVideoTime() {
            return VideoTime;
        }

        public void setVideoTime(int VideoTime) {
            this.VideoTime = VideoTime;
        }

        public int getIsOverdue() {
            return IsOverdue;
        }

        public void setIsOverdue(int IsOverdue) {
            this.IsOverdue = IsOverdue;
        }

        /**
         * The runtime class depends on the JSON received: usually Double for numbers and String
         * for text. Callers must check the type with instanceof before casting.
         */
        public Object getShowType() {
            return ShowType;
        }

        public void setShowType(Object ShowType) {
            this.ShowType = ShowType;
        }

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }

        public String getIsadShow() {
            return IsadShow;
        }

        public void setIsadShow(String IsadShow) {
            this.IsadShow = IsadShow;
        }

        public String getIsopenWeb() {
            return IsopenWeb;
        }

        public void setIsopenWeb(String IsopenWeb) {
            this.IsopenWeb = IsopenWeb;
        }

        /**
         * An int flag, 0 when the key is missing. Compare it as a number, unlike the String flags
         * in this class.
         */
        public int getIsKouLing() {
            return IsKouLing;
        }

        public void setIsKouLing(int IsKouLing) {
            this.IsKouLing = IsKouLing;
        }

        public String getDeepURL() {
            return DeepURL;
        }

        public void setDeepURL(String deepURL) {
            DeepURL = deepURL;
        }

        public int getKouLingType() {
            return KouLingType;
        }

        public void setKouLingType(int kouLingType) {
            KouLingType = kouLingType;
        }

        public String getVideoClickDesc() {
            return VideoClickDesc;
        }

        public void setVideoClickDesc(String videoClickDesc) {
            VideoClickDesc = videoClickDesc;
        }

        public int getFeedbackBut() {
            return FeedbackBut;
        }

        public void setFeedbackBut(int feedbackBut) {
            FeedbackBut = feedbackBut;
        }

        public String getFeedbackUrl() {
            return FeedbackUrl;
        }

        public void setFeedbackUrl(String feedbackUrl) {
            FeedbackUrl = feedbackUrl;
        }

        /**
         * A String flag that is null when the key is missing. Calling a method on the returned
         * value can then throw NullPointerException.
         */
        public String getIsAppInfo() {
            return IsAppInfo;
        }

        public void setIsAppInfo(String isAppInfo) {
            IsAppInfo = isAppInfo;
        }

        public String getAppApkName() {
            return AppApkName;
        }

        public void setAppApkName(String appApkName) {
            AppApkName = appApkName;
        }

        public String getDeveloper() {
            return Developer;
        }

        public void setDeveloper(String developer) {
            Developer = developer;

        }

        public String getReleaseDate() {
            return ReleaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            ReleaseDate = releaseDate;
        }

        public String getApkVersion() {
            return ApkVersion;
        }

        public void setApkVersion(String apkVersion) {
            ApkVersion = apkVersion;
        }

        public String getPermissionUrl() {
            return PermissionUrl;
        }

        public void setPermissionUrl(String permissionUrl) {
            PermissionUrl = permissionUrl;

        }

        public String getPrivacyUrl() {
            return PrivacyUrl;
        }

        public void setPrivacyUrl(String privacyUrl) {
            PrivacyUrl = privacyUrl;

        }

        public String getDetailUrl() {
            return DetailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            DetailUrl = detailUrl;

        }

        public int getAdvertTypeID() {
            return AdvertTypeID;
        }

        public void setAdvertTypeID(int advertTypeID) {
            AdvertTypeID = advertTypeID;
        }

        public int getGameTypeID() {
            return GameTypeID;
        }

        public void setGameTypeID(int gameTypeID) {
            GameTypeID = gameTypeID;
        }

        public String getMID() {
            return MID;
        }

        public void setMID(String MID) {
            this.MID = MID;
        }

        /**
         * Returns null when the key is absent. Putting a constant on the left of equals avoids a
         * NullPointerException.
         */
        public String getIsOwnApk() {
            return IsOwnApk;
        }

        public void setIsOwnApk(String isOwnApk) {
            IsOwnApk = isOwnApk;
        }

        public String getPackageName() {
            return PackageName;
        }

        /**
         * Like every setter here, this stores the value as given with no check. A null or empty
         * package name passes unchanged to later readers and to Gson serialization.
         */
        public void setPackageName(String packageName) {
            PackageName = packageName;
        }
    }
}
