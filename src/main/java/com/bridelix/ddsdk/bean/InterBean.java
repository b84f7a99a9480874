/*
 * Holds one ad response as parsed by Gson: an outer envelope with an integer status, an info
 * string and a nested data object with the ad's URLs, sizes, timing values, per-source switches
 * and app details. Each server key is bound through @SerializedName, so the Java field names can
 * change but the annotation strings must match the JSON exactly. The nested object also carries
 * four boolean flags that callers set through setters to record click and dialog outcomes on the
 * same instance. Gson fills fields by reflection, so their scattered placement among the accessors
 * has no effect.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Callers should check getStatus and getInfo before using getData, because Data stays null when
 * the response has no "Data" key or sends it as null.
 */
public class InterBean {

    /**
     * This is a primitive int, so a missing or null "Status" reads as 0 rather than null. Gson
     * also accepts a numeric string such as "1" here, but a non-numeric string makes parsing
     * throw.
     */
    @SerializedName("Status")
    private int Status;
    @SerializedName("Info")
    private String Info;
    /**
     * Because the nested class is static, Gson can build it through its implicit no-arg
     * constructor without an enclosing InterBean.
     */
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
     * Most values here are typed String even when they look numeric, and Gson's String handling
     * also accepts a JSON number. So "CountDown": 5 and "CountDown": "5" both yield the string
     * "5". Callers that need numbers must parse these values themselves and handle null when a key
     * is absent.
     */
    public static class DataDTO {

        @SerializedName("AdsId")
        private String AdsId;
        @SerializedName("Title")
        private String Title;
        @SerializedName("AdsName")
        private String AdsName;
        @SerializedName("AdsUrl")
        private String AdsUrl;
        @SerializedName("AppUrl")
        private String AppUrl;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("IconImg")
        private String IconImg;
        @SerializedName("Parameter")
        private String Parameter;
        @SerializedName("StatisticsUrl")
        private String StatisticsUrl;
        /**
         * CountDown and TimeInterval are kept as raw text, and no unit or range is enforced here.
         */
        @SerializedName("CountDown")
        private String CountDown;
        @SerializedName("TimeInterval")
        private String TimeInterval;
        @SerializedName("CloseType")
        private String CloseType;
        @SerializedName("IsoPercent")
        private String IsoPercent;
        @SerializedName("IsoUrl")
        private String IsoUrl;
        /**
         * Width and Height are ints that default to 0 when absent, while WidthPixels and
         * HeightPixels are kept as strings, so the two pairs must be read and converted
         * differently.
         */
        @SerializedName("Width")
        private int Width;
        @SerializedName("WidthPixels")
        private String WidthPixels;
        @SerializedName("HeightPixels")
        private String HeightPixels;
        /**
         * This is the only field whose JSON key differs from its Java name: the server sends
         * "Ad_Show_Array". If the annotation value changes without a matching key from the server,
         * this field stays null.
         */
        @SerializedName("Ad_Show_Array")
        private String AdShowArray;
        @SerializedName("Height")
        private int Height;
        /**
         * This is an int flag, so a missing key reads as 0, which cannot be told apart from an
         * explicit 0.
         */
        @SerializedName("IsOverdue")
        private int IsOverdue;
        /**
         * Each of the CSJ, GDT, MTG and BQT groups has an int switch, an int app id and a type id.
         * Because the app ids are ints, a value with letters or beyond the int range fails the
         * whole parse, not just this field.
         */
        @SerializedName("IsCSJ")
        private int IsCSJ;
        @SerializedName("CSJAPPID")
        private int CSJAPPID;
        @SerializedName("CSJAdsTypeID")
        private String CSJAdsTypeID;
        @SerializedName("IsGDT")
        private int IsGDT;
        @SerializedName("GDTAPPID")
        private int GDTAPPID;
        @SerializedName("GDTAdsTypeID")
        private String GDTAdsTypeID;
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
        /**
         * In the other three groups the type id is a string, but here it is an int. A blank or
         * non-numeric value therefore throws during parsing instead of yielding null.
         */
        @SerializedName("BQTAdsTypeID")
        private int BQTAdsTypeID;

        @SerializedName("PackageName")
        private String PackageName;

        private boolean isClicked = false;
        private boolean isClickDialogCancel = false;
        private boolean isClickDialogDownload = false;

        public String getPackageName() {
            return PackageName;
        }

        /**
         * The parameter name is lower-case, so a plain assignment reaches the field without this;
         * the other lower-case setters below follow the same pattern.
         */
        public void setPackageName(String packageName) {
            PackageName = packageName;
        }

        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        public boolean isClickDialogCancel() {
            return isClickDialogCancel;
        }

        public void setClickDialogCancel(boolean clickDialogCancel) {
            isClickDialogCancel = clickDialogCancel;
        }

        public boolean isClickDialogDownload() {
            return isClickDialogDownload;
        }

        public void setClickDialogDownload(boolean clickDialogDownload) {
            isClickDialogDownload = clickDialogDownload;
        }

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

        public String getAdShowArray() {
            return AdShowArray;
        }

        public void setAdShowArray(String adShowArray) {
            AdShowArray = adShowArray;
        }

        /**
         * This returns the raw int switch; the class gives no meaning to particular values, so
         * callers decide what a nonzero value means.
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

        public void setIsMTG(int isMTG) {
            IsMTG = isMTG;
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
         * This returns 0 when "BQTAdsTypeID" was absent, the same value a server-sent 0 produces.
         */
        public int getBQTAdsTypeID() {
            return BQTAdsTypeID;
        }

        public void setBQTAdsTypeID(int BQTAdsTypeID) {
            this.BQTAdsTypeID = BQTAdsTypeID;
        }

        /**
         * MID is kept as a string, so whatever text the server sends is stored unchanged.
         */
        @SerializedName("MID")
        private String MID;

        /**
         * IsAppInfo and IsOwnApk are switch-like values held as strings, unlike the int switches
         * above, so compare them as text, not as ints.
         */
        @SerializedName("IsAppInfo")
        private String IsAppInfo;
        //深度链接开关
        @SerializedName("IsKouLing")
        private int IsKouLing;
        //深链接 URL
        @SerializedName("DeepURL")
        private String DeepURL;
        //深链接方式
        @SerializedName("KouLingType")
        private int KouLingType;

        @SerializedName("IsOwnApk")
        private String IsOwnApk;

        //是否跳转H5页面
        @SerializedName("JumpType")
        private int JumpType;

        /**
         * This is the fourth local click flag. Its field is declared after these accessors, which
         * Java allows, and it starts false like the three above.
         */
        public boolean isClickAg() {
            return isClickAg;
        }

        public void setClickAg(boolean clickAg) {
            isClickAg = clickAg;
        }

        private boolean isClickAg = false;

        /**
         * This reads AppApkName, which is declared further down with the other app-detail fields;
         * declaration order affects neither Gson binding nor access.
         */
        public String getAppApkName() {
            return AppApkName;
        }

        //H5反馈按钮
        @SerializedName("FeedbackBut")
        private int FeedbackBut;
        //H5反馈按钮 用网址
        @SerializedName("FeedbackUrl")
        private String FeedbackUrl;

        /**
         * AdvertTypeID and GameTypeID are ints, so an absent key reads as 0.
         */
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;
        //游戏类型ID
        @SerializedName("GameTypeID")
        private int GameTypeID;

        public String getIsOwnApk() {
            return IsOwnApk;
        }

        public void setIsOwnApk(String isOwnApk) {
            IsOwnApk = isOwnApk;
        }

        /**
         * DetailUrl is bound from the "DetailUrl" key declared below, and it is null when the
         * server omits that key.
         */
        public String getDetailUrl() {
            return DetailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            DetailUrl = detailUrl;
        }

        //隐私政策URL
        @SerializedName("PrivacyUrl")
        private String PrivacyUrl;
        //权限说明URL
        @SerializedName("PermissionUrl")
        private String PermissionUrl;
        //版本号
        @SerializedName("ApkVersion")
        private String ApkVersion;
        //发布日期
        @SerializedName("ReleaseDate")
        private String ReleaseDate;
        //开发者信息
        @SerializedName("Developer")
        private String Developer;
        //APK名称
        @SerializedName("AppApkName")
        private String AppApkName;
        //应用信息详情URL
        @SerializedName("DetailUrl")
        private String DetailUrl;

        /**
         * The app-detail strings below (privacy, permission, version, release date and developer)
         * are passed through as received. No format is checked, so a release date stays whatever
         * text arrived.
         */
        public String getPrivacyUrl() {
            return PrivacyUrl;
        }

        public void setPrivacyUrl(String privacyUrl) {
            PrivacyUrl = privacyUrl;
        }

        public String getPermissionUrl() {
            return PermissionUrl;
        }

        public void setPermissionUrl(String permissionUrl) {
            PermissionUrl = permissionUrl;
        }

        public String getApkVersion() {
            return ApkVersion;
        }

        public void setApkVersion(String apkVersion) {
            ApkVersion = apkVersion;
        }

        public String getReleaseDate() {
            return ReleaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            ReleaseDate = releaseDate;
        }

        public String getDeveloper() {
            return Developer;
        }

        public void setDeveloper(String developer) {
            Developer = developer;
        }

        public String getIsAppInfo() {
            return IsAppInfo;
        }

        public void setIsAppInfo(String isAppInfo) {
            IsAppInfo = isAppInfo;
        }

        /**
         * This setter pairs with the AppApkName getter near the top of the class; both use the
         * same field.
         */
        public void setAppApkName(String appApkName) {
            AppApkName = appApkName;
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

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getIconImg() {
            return IconImg;
        }

        public void setIconImg(String IconImg) {
            this.IconImg = IconImg;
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

        /**
         * This returns 0 when "Width" was absent, so a caller cannot tell a missing width from an
         * explicit zero.
         */
        public int getWidth() {
            return Width;
        }

        public void setWidth(int Width) {
            this.Width = Width;
        }

        public int getHeight() {
            return Height;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        /**
         * IsOverdue is the server's int value as sent; this getter makes no time comparison of its
         * own.
         */
        public int getIsOverdue() {
            return IsOverdue;
        }

        public void setIsOverdue(int IsOverdue) {
            this.IsOverdue = IsOverdue;
        }

        /**
         * The fields behind these IsadShow and IsopenWeb accessors are declared after the methods.
         * Both are strings and are null when their keys are missing.
         */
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
         * This switch and KouLingType pair with DeepURL, but nothing in this class checks that
         * DeepURL is set when the switch is nonzero, so callers must handle a null URL.
         */
        public int getIsKouLing() {
            return IsKouLing;
        }

        public void setIsKouLing(int isKouLing) {
            IsKouLing = isKouLing;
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

        /**
         * JumpType and FeedbackBut are ints that read as 0 when absent. FeedbackUrl stays null
         * when omitted, whatever FeedbackBut holds.
         */
        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int jumpType) {
            JumpType = jumpType;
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
         * These fields are declared late but are bound like every other annotated field, because
         * Gson reads fields by reflection regardless of position.
         */
        @SerializedName("IsadShow")
        private String IsadShow;
        @SerializedName("IsopenWeb")
        private String IsopenWeb;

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

        /**
         * This is the last accessor pair. Like the others, it stores the reference without
         * validation, so passing null clears the value.
         */
        public String getMID() {
            return MID;
        }

        public void setMID(String MID) {
            this.MID = MID;
        }
    }
}
