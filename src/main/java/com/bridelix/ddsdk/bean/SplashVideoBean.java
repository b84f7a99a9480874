/*
 * Holds a Gson-parsed JSON response made of a top-level Status, Info and nested Data object. Each
 * JSON key is bound to a field through @SerializedName, so Java field names can change without
 * affecting parsing. DataDTO carries the per-item settings, ids and URLs exactly as they appear in
 * the JSON, plus four boolean flags that start false. The flags change through their setters, or
 * when the JSON carries keys with the same names. Nothing here validates or converts values:
 * getters return the stored field and setters overwrite it, so null, zero and unparseable text
 * must be handled by whoever reads the bean.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields directly by reflection, not through the setters, so a key missing from the
 * JSON leaves Status at 0 and Info and Data at null.
 */
public class SplashVideoBean {

    /**
     * Gson's int adapter accepts a quoted number such as "1" as well as a bare 1, but a
     * non-numeric string such as "ok" makes the whole parse fail with a JsonSyntaxException
     * instead of yielding 0.
     */
    @SerializedName("Status")
    private int Status;
    @SerializedName("Info")
    private String Info;
    /**
     * When the JSON has "Data": null or omits the key, getData() returns null, so callers must
     * check it before reading any nested field.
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
     * Being a static nested class lets Gson build it without an enclosing SplashVideoBean, and its
     * implicit no-argument constructor runs the field initializers, so the boolean flags start
     * false before any JSON value is applied.
     */
    public static class DataDTO {
        private boolean isClicked = false;
        /**
         * Pixel sizes are kept as String: a JSON number such as 1080 is stored as the text "1080",
         * so callers must parse it and cope with null or non-numeric text themselves.
         */
        @SerializedName("WidthPixels")
        private String WidthPixels;
        @SerializedName("HeightPixels")
        private String HeightPixels;
        /**
         * Only the annotation string decides which JSON key fills this field, so if the key
         * changes, edit "Ad_Show_Array" rather than the Java name. The value is raw text: if the
         * JSON held a real array here, parsing would fail, since a String field takes only a
         * string, number or boolean token.
         */
        @SerializedName("Ad_Show_Array")
        private String AdShowArray;
        /**
         * The Is* fields for CSJ, GDT, MTG, BQT and SMB are ints rather than booleans, so they
         * hold whatever number the JSON gives and read as 0 when absent; nothing here limits them
         * to 0 or 1.
         */
        @SerializedName("IsCSJ")
        private int IsCSJ;
        /**
         * App ids are ints while the matching CSJ, GDT and MTG AdsTypeID fields are Strings; an id
         * above Integer.MAX_VALUE (2147483647) makes parsing fail rather than wrapping to a
         * negative value.
         */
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
        /**
         * MTG is the only group with a separate unit id string alongside its app id and type id.
         */
        @SerializedName("MTGUnitID")
        private String MTGUnitID;

        /**
         * Unlike the CSJ, GDT and MTG groups, BQT and SMB keep AdsTypeID as int, so a non-numeric
         * type id that the String fields above would accept makes parsing fail here.
         */
        @SerializedName("IsBQT")
        private int IsBQT;
        @SerializedName("BQTAPPID")
        private int BQTAPPID;
        @SerializedName("BQTAdsTypeID")
        private int BQTAdsTypeID;

        @SerializedName("IsSMB")
        private int IsSMB;
        @SerializedName("SMBAPPID")
        private int SMBAPPID;
        @SerializedName("SMBAdsTypeID")
        private int SMBAdsTypeID;
        /**
         * Being an int, this key cannot hold letters or values beyond the int range; either one
         * makes Gson reject the whole response.
         */
        @SerializedName("SMBAPPKEY")
        private int SMBAPPKEY;

        /**
         * The flag accessors use JavaBean is/set names; Gson ignores them and goes straight to the
         * fields, so renaming a flag field also changes the JSON key it maps to.
         */
        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        /**
         * Kept as a String, so an id such as "007" keeps its leading zeros, which an int field
         * would drop.
         */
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

        @SerializedName("PackageName")
        private String PackageName;

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String packageName) {
            PackageName = packageName;
        }

        public boolean isClickAg() {
            return isClickAg;
        }

        public void setClickAg(boolean clickAg) {
            isClickAg = clickAg;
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

        /**
         * Declaring these after their accessors is legal Java; their false initializers still run
         * in the constructor before Gson writes any matching key.
         */
        private boolean isClickAg = false;
        private boolean isClickDialogCancel = false;
        private boolean isClickDialogDownload = false;

        @SerializedName("BannerImgUrl")
        private String BannerImgUrl;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("IconImg")
        private String IconImg;
        @SerializedName("AdsVideoUrl")
        private String AdsVideoUrl;
        @SerializedName("Parameter")
        private String Parameter;
        @SerializedName("StatisticsUrl")
        private String StatisticsUrl;
        /**
         * CountDown and TimeInterval are text, so a caller needing a number must parse them and
         * choose its own handling for null, empty or non-numeric values, since nothing here
         * supplies a default.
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
         * SizeType, VideoTime, IsOverdue and JumpType read as 0 when the key is absent, which
         * cannot be told apart from an explicit 0 in the JSON.
         */
        @SerializedName("SizeType")
        private int SizeType;
        @SerializedName("VideoTime")
        private int VideoTime;
        @SerializedName("IsOverdue")
        private int IsOverdue;
        /**
         * Being typed Object, Gson picks the runtime class from the JSON token. A number such as 1
         * becomes the Double 1.0, a string stays a String and true becomes a Boolean. An object
         * becomes a LinkedTreeMap and an array becomes an ArrayList, so check the runtime type
         * before casting.
         */
        @SerializedName("ShowType")
        private Object ShowType;
        @SerializedName("JumpType")
        private int JumpType;
        /**
         * IsadShow and IsopenWeb are flags stored as text, unlike IsKouLing and the Is* fields
         * above, so a JSON value 1 arrives here as "1" and must be compared as a string.
         */
        @SerializedName("IsadShow")
        private String IsadShow;
        @SerializedName("IsopenWeb")
        private String IsopenWeb;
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
        /**
         * IsAppInfo and IsOwnApk are also text flags; the developer, release date, version and URL
         * fields beside them are passed through as received, with no format check.
         */
        @SerializedName("IsAppInfo")
        private String IsAppInfo;
        @SerializedName("AppApkName")
        private String AppApkName;
        @SerializedName("Developer")
        private String Developer;
        @SerializedName("ReleaseDate")
        private String ReleaseDate;
        @SerializedName("ApkVersion")
        private String ApkVersion;
        @SerializedName("PermissionUrl")
        private String PermissionUrl;
        @SerializedName("PrivacyUrl")
        private String PrivacyUrl;
        @SerializedName("DetailUrl")
        private String DetailUrl;
        /**
         * Both type ids are ints that default to 0 when the key is missing.
         */
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;
        @SerializedName("GameTypeID")
        private int GameTypeID;
        @SerializedName("MID")
        private String MID;
        @SerializedName("IsOwnApk")
        private String IsOwnApk;

        /**
         * Every accessor below is plain field access with no null check, trimming or parsing; a
         * setter changes only this object, not the JSON it was parsed from.
         */
        public String getAppApkName() {
            return AppApkName;
        }

        public void setAppApkName(String appApkName) {
            AppApkName = appApkName;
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

        public void setIsGDT(int IsGDT) {
            this.IsGDT = IsGDT;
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

        public void setIsBQT(int IsBQT) {
            this.IsBQT = IsBQT;
        }

        public int getBQTAPPID() {
            return BQTAPPID;
        }

        public void setBQTAPPID(int BQTAPPID) {
            this.BQTAPPID = BQTAPPID;
        }

        public int getBQTAdsTypeID() {
            return BQTAdsTypeID;
        }

        public void setBQTAdsTypeID(int BQTAdsTypeID) {
            this.BQTAdsTypeID = BQTAdsTypeID;
        }

        public int getIsSMB() {
            return IsSMB;
        }

        public void setIsSMB(int IsSMB) {
            this.IsSMB = IsSMB;
        }

        public int getSMBAPPID() {
            return SMBAPPID;
        }

        public void setSMBAPPID(int SMBAPPID) {
            this.SMBAPPID = SMBAPPID;
        }

        public int getSMBAdsTypeID() {
            return SMBAdsTypeID;
        }

        public void setSMBAdsTypeID(int SMBAdsTypeID) {
            this.SMBAdsTypeID = SMBAdsTypeID;
        }

        public int getSMBAPPKEY() {
            return SMBAPPKEY;
        }

        public void setSMBAPPKEY(int SMBAPPKEY) {
            this.SMBAPPKEY = SMBAPPKEY;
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

        public void setIconImg(String IconImg) {
            this.IconImg = IconImg;
        }

        public String getAdsVideoUrl() {
            return AdsVideoUrl;
        }

        public void setAdsVideoUrl(String AdsVideoUrl) {
            this.AdsVideoUrl = AdsVideoUrl;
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
         * The returned object's class follows the JSON token that filled ShowType, or it is null
         * when the key was absent.
         */
        public Object getShowType() {
            return ShowType;
        }

        /**
         * Accepts any object; when the bean is serialized, Gson writes it according to its runtime
         * type.
         */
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

        public int getIsKouLing() {
            return IsKouLing;
        }

        public void setIsKouLing(int IsKouLing) {
            this.IsKouLing = IsKouLing;
        }

        public String getDeepURL() {
            return DeepURL;
        }

        public void setDeepURL(String DeepURL) {
            this.DeepURL = DeepURL;
        }

        public int getKouLingType() {
            return KouLingType;
        }

        public void setKouLingType(int KouLingType) {
            this.KouLingType = KouLingType;
        }

        public String getVideoClickDesc() {
            return VideoClickDesc;
        }

        public void setVideoClickDesc(String VideoClickDesc) {
            this.VideoClickDesc = VideoClickDesc;
        }

        public int getFeedbackBut() {
            return FeedbackBut;
        }

        public void setFeedbackBut(int FeedbackBut) {
            this.FeedbackBut = FeedbackBut;
        }

        public String getFeedbackUrl() {
            return FeedbackUrl;
        }

        public void setFeedbackUrl(String FeedbackUrl) {
            this.FeedbackUrl = FeedbackUrl;
        }

        public String getIsAppInfo() {
            return IsAppInfo;
        }

        public void setIsAppInfo(String IsAppInfo) {
            this.IsAppInfo = IsAppInfo;
        }

        public String getDeveloper() {
            return Developer;
        }

        public void setDeveloper(String Developer) {
            this.Developer = Developer;
        }

        public String getReleaseDate() {
            return ReleaseDate;
        }

        public void setReleaseDate(String ReleaseDate) {
            this.ReleaseDate = ReleaseDate;
        }

        public String getApkVersion() {
            return ApkVersion;
        }

        public void setApkVersion(String ApkVersion) {
            this.ApkVersion = ApkVersion;
        }

        public String getPermissionUrl() {
            return PermissionUrl;
        }

        public void setPermissionUrl(String PermissionUrl) {
            this.PermissionUrl = PermissionUrl;
        }

        public String getPrivacyUrl() {
            return PrivacyUrl;
        }

        public void setPrivacyUrl(String PrivacyUrl) {
            this.PrivacyUrl = PrivacyUrl;
        }

        public String getDetailUrl() {
            return DetailUrl;
        }

        public void setDetailUrl(String DetailUrl) {
            this.DetailUrl = DetailUrl;
        }

        public int getAdvertTypeID() {
            return AdvertTypeID;
        }

        public void setAdvertTypeID(int AdvertTypeID) {
            this.AdvertTypeID = AdvertTypeID;
        }

        public int getGameTypeID() {
            return GameTypeID;
        }

        public void setGameTypeID(int GameTypeID) {
            this.GameTypeID = GameTypeID;
        }

        public String getMID() {
            return MID;
        }

        public void setMID(String MID) {
            this.MID = MID;
        }

        public String getIsOwnApk() {
            return IsOwnApk;
        }

        public void setIsOwnApk(String IsOwnApk) {
            this.IsOwnApk = IsOwnApk;
        }

    }
}
