/*
 * Models a JSON reply made of an int status code, an info text and one nested data record, which
 * Gson fills field by field from the keys named in each @SerializedName annotation. Readers reach
 * the record through getData() and then its getters. Nothing in either class validates, converts
 * or copies values, so each getter returns exactly what Gson or the last setter stored. The nested
 * record also carries four boolean flags that no annotation names and that sit beside the server
 * fields, so one record instance holds both parsed data and locally set state.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson can build this through the implicit no-argument constructor, so every field starts at its
 * Java default (Status 0, Info and Data null) until a matching JSON key overwrites it.
 */
public class FlowVideoBean {

    /**
     * Keys must match the JSON exactly, including case; a reply spelling this as "status" would
     * leave Status at 0 without any parse error, because Gson skips keys it cannot match.
     */
    @SerializedName("Status")
    private int Status;
    @SerializedName("Info")
    private String Info;
    @SerializedName("Data")
    private DataDTO Data;

    /**
     * Returns 0 both when the reply sends 0 and when the Status key is missing, so this value
     * alone cannot tell the two cases apart.
     */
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

    /**
     * May return null when the reply omits Data or sends null for it, so the result needs a null
     * check before any DataDTO getter is called on it.
     */
    public DataDTO getData() {
        return Data;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    /**
     * Being static, this record can be created and parsed on its own without any FlowVideoBean
     * instance; String and Object fields default to null and int fields to 0 when their keys are
     * absent.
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
         * Numeric-looking values such as this one are held as String: if the JSON sends CountDown:
         * 5, Gson stores the text "5", so any arithmetic needs an explicit parse that fails on
         * null, empty or non-numeric text.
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
         * Int fields accept a JSON number or a quoted whole number, so both 3 and "3" become 3; a
         * quoted non-number or a fraction such as 3.5 makes the whole parse throw.
         */
        @SerializedName("SizeType")
        private int SizeType;
        @SerializedName("VideoTime")
        private int VideoTime;
        @SerializedName("IsOverdue")
        private int IsOverdue;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON: a number such as 2
         * arrives as the Double 2.0, text as a String, an object as a Map and an array as a List.
         */
        @SerializedName("ShowType")
        private Object ShowType;
        @SerializedName("JumpType")
        private int JumpType;
        /**
         * Fields with an Is prefix are split between String fields like this one and int fields
         * like IsKouLing, so a check must match the declared type; the String "1" never equals the
         * int 1 without conversion.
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
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;
        @SerializedName("GameTypeID")
        private int GameTypeID;
        @SerializedName("PackageName")
        private String PackageName;
        @SerializedName("IsOwnApk")
        private String IsOwnApk;

        private boolean isClicked = false;
        private boolean isClickDialogCancel= false;
        private boolean isClickDialogDownload= false;


        private boolean isClickAg= false;  //记录是否点击准备成功的dialog

        @SerializedName("MID")
        private String MID;  //设备标识码

        /**
         * Each of the four groups below pairs an int switch with ID fields; a group whose keys are
         * absent leaves its switch and int IDs at 0 and its String IDs at null.
         */
        @SerializedName("IsCSJ")
        private int IsCSJ;   //是否有头条广告
        /**
         * IDs typed as int must fit in 32 bits; a value such as 3000000000 makes the parse throw
         * rather than wrap to a negative number.
         */
        @SerializedName("CSJAPPID")
        private int CSJAPPID;  //头条广告id
        @SerializedName("CSJAdsTypeID")
        private String CSJAdsTypeID; //头条广告位id

        @SerializedName("IsGDT")
        private int IsGDT;   //是否有广点通广告
        @SerializedName("GDTAPPID")
        private int GDTAPPID;  //广点通广告id
        @SerializedName("GDTAdsTypeID")
        private String GDTAdsTypeID; //广点通广告位id

        @SerializedName("IsMTG")
        private int IsMTG;   //是否有蜜汪广告
        @SerializedName("MTGAPPID")
        private int MTGAPPID;  //蜜汪广告id
        @SerializedName("MTGAdsTypeID")
        private String MTGAdsTypeID; //蜜汪广告位id
        @SerializedName("MTGUnitID")
        private String MTGUnitID; //蜜汪单元位id

        @SerializedName("IsBQT")
        private int IsBQT;   //是否有百清通广告
        @SerializedName("BQTAPPID")
        private int BQTAPPID;  //百清通广告id
        /**
         * Unlike the other groups' ad-type IDs, this one is int, so the same non-numeric value
         * that CSJAdsTypeID would keep as text makes parsing fail here.
         */
        @SerializedName("BQTAdsTypeID")
        private int BQTAdsTypeID; //百清通广告位id



        /**
         * Pixel sizes are kept as text; a JSON number such as 1920 is stored as "1920".
         */
        @SerializedName("HeightPixels")
        private String HeightPixels;
        @SerializedName("WidthPixels")
        private String WidthPixels;
        /**
         * The JSON key differs from the field name, so the field can be renamed freely but the
         * annotation must keep Ad_Show_Array; the value must be a JSON string, since a real JSON
         * array under this key makes Gson throw.
         */
        @SerializedName("Ad_Show_Array")
        private String AdShowArray; //广告数组

        public String getPackageName() {
            return PackageName;
        }

        /**
         * The parameter differs from the field only in case, which is what lets the bare
         * assignment reach the field; giving it the field's exact name would turn this into a
         * self-assignment that changes nothing.
         */
        public void setPackageName(String packageName) {
            PackageName = packageName;
        }

        /**
         * Accessors for the local flags drop the is prefix from the setter name, so setClicked
         * writes isClicked and isClicked() reads it back.
         */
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

        public int getIsCSJ() {
            return IsCSJ;
        }

        /**
         * Same pattern as setPackageName: the lowercase csj parameter keeps IsCSJ reachable
         * without this.
         */
        public void setIsCSJ(int csj) {
            IsCSJ = csj;
        }

        public int getCSJAPPID() {
            return CSJAPPID;
        }

        /**
         * Here the parameter shadows the field, so this. is required; without it the value would
         * be assigned to the parameter and CSJAPPID would keep its old value.
         */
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

        public void setIsGDT(int GDT) {
            IsGDT = GDT;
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

        public void setIsMTG(int MTG) {
            IsMTG = MTG;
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

        public void setIsBQT(int BQT) {
            IsBQT = BQT;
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
         * Returns whatever Gson built, so for a numeric ShowType of 1 the result is a Double, and
         * a cast to Integer throws ClassCastException.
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

        public String getAppApkName() {
            return AppApkName;
        }

        public void setAppApkName(String AppApkName) {
            this.AppApkName = AppApkName;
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

        /**
         * Like the other three flags, this value stays as last set here unless a JSON isClickAg
         * key is parsed into this record, and a fresh record starts it at false.
         */
        public boolean isClickAg() {
            return isClickAg;
        }

        public void setClickAg(boolean clickAg) {
            isClickAg = clickAg;
        }

        public int getGameTypeID() {
            //游戏类型id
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

        /**
         * IsOwnApk is a String, so a null result means the key was absent or sent as null, and
         * checks against it compare text.
         */
        public void setIsOwnApk(String isOwnApk) {
            IsOwnApk = isOwnApk;
        }
    }
}
