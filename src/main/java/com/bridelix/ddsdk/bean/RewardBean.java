/*
 * Holds the parsed body of a JSON response in which RewardBean takes the top-level keys Status,
 * Info and Data, and the nested DataDTO takes the object found under Data. Gson fills the fields
 * by reflection, matching each JSON key to the field carrying that key in @SerializedName, so
 * renaming a Java field leaves the wire format unchanged while editing an annotation does not.
 * DataDTO also carries three boolean flags that no annotation binds; callers set and read them on
 * the same instance after parsing. Every getter returns the stored value and every setter
 * overwrites it, with no validation or conversion.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds this through the implicit no-argument constructor, so any key absent from the JSON
 * leaves its field at the Java default: Status 0, Info and Data null. Callers must therefore check
 * getData() for null before reading any ad fields.
 */
public class RewardBean {

    /**
     * Declared int, so Gson accepts a JSON number or a numeric string here; for example "1" reads
     * as 1, while non-numeric text throws and fails the whole parse rather than just this field.
     */
    @SerializedName("Status")
    private int Status;
    @SerializedName("Info")
    private String Info;
    /**
     * The only nested object in the response; a JSON null or a missing Data key leaves this null
     * rather than an empty DataDTO.
     */
    @SerializedName("Data")
    private DataDTO Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        this.Info = info;
    }

    public DataDTO getData() {
        return Data;
    }

    public void setData(DataDTO data) {
        this.Data = data;
    }

    /**
     * Declared static, so it has its own no-argument constructor and no hidden reference to an
     * enclosing RewardBean, and Gson can create it on its own while parsing Data.
     */
    public static class DataDTO {

        /**
         * Flag-like keys are split between types: IsadShow, IsopenWeb, IsOwnApk and IsAppInfo are
         * Strings, while IsCSJ, IsGDT, IsMTG, IsBQT, IsSMB, IsKouLing and IsOverdue are ints. A
         * JSON 1 read into a String field becomes "1", so comparisons must match the declared type
         * of each field.
         */
        @SerializedName("Title")
        private String Title;
        @SerializedName("AdsId")
        private String AdsId;
        @SerializedName("MID")
        private String MID;
        @SerializedName("AdsName")
        private String AdsName;
        @SerializedName("AdsUrl")
        private String AdsUrl;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("AdsVideoUrl")
        private String AdsVideoUrl;
        @SerializedName("DetailUrl")
        private String DetailUrl;
        @SerializedName("AppUrl")
        private String AppUrl;
        @SerializedName("Parameter")
        private String Parameter;
        @SerializedName("IsoPercent")
        private String IsoPercent;
        @SerializedName("IsoUrl")
        private String IsoUrl;
        @SerializedName("IsadShow")
        private String IsadShow;
        @SerializedName("IsopenWeb")
        private String IsopenWeb;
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
        @SerializedName("AppApkName")
        private String AppApkName;
        /**
         * Primitive int, so a JSON null or a missing key leaves 0; Gson skips assigning null to
         * primitive fields instead of failing.
         */
        @SerializedName("SizeType")
        private int SizeType;
        @SerializedName("CountDown")
        private String CountDown;
        @SerializedName("TimeInterval")
        private String TimeInterval;
        /**
         * Read as int, so a whole number such as 15 parses, but a fractional value such as 15.5
         * makes Gson throw because the value cannot be narrowed without loss.
         */
        @SerializedName("VideoTime")
        private int VideoTime;
        @SerializedName("CloseType")
        private String CloseType;
        @SerializedName("IsOverdue")
        private int IsOverdue;
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;
        @SerializedName("GameTypeID")
        private int GameTypeID;
        @SerializedName("IsCSJ")
        private int IsCSJ;
        /**
         * Int range applies to every APPID field: a JSON number above 2147483647 makes Gson throw
         * instead of wrapping, which fails parsing of the whole response.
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
        @SerializedName("MTGUnitID")
        private String MTGUnitID;
        @SerializedName("BannerImgUrl")
        private String BannerImgUrl;
        @SerializedName("IconImg")
        private String IconImg;
        @SerializedName("IsBQT")
        private int IsBQT;
        @SerializedName("BQTAPPID")
        private int BQTAPPID;
        @SerializedName("BQTAdsTypeID")
        private int BQTAdsTypeID;
        @SerializedName("IsOwnApk")
        private String IsOwnApk;
        /**
         * Typed as Object, so Gson picks the Java type from the JSON token: a number becomes a
         * Double (1 arrives as 1.0), text a String, an object a map and an array a list. Code
         * reading it must handle each of these shapes.
         */
        @SerializedName("ShowType")
        private Object ShowType;
        @SerializedName("JumpType")
        private int JumpType;
        @SerializedName("IsAppInfo")
        private String IsAppInfo;
        @SerializedName("PackageName")
        private String PackageName;
        @SerializedName("VideoClickDesc")
        private String VideoClickDesc;
        @SerializedName("FeedbackBut")
        private int FeedbackBut;
        @SerializedName("FeedbackUrl")
        private String FeedbackUrl;
        @SerializedName("StatisticsUrl")
        private String StatisticsUrl;
        @SerializedName("DeepURL")
        private String DeepURL;
        @SerializedName("KouLingType")
        private int KouLingType;
        @SerializedName("IsKouLing")
        private int IsKouLing;
        /**
         * The JSON key Ad_Show_Array differs from the field name, so the annotation is the only
         * link between them; the value is held as plain text, and this class does no parsing of
         * its contents.
         */
        @SerializedName("Ad_Show_Array")
        private String AdShowArray;
        @SerializedName("IsSMB")
        private int IsSMB;
        /**
         * Unlike the other SMB identifiers this key field is numeric, so a key sent as non-numeric
         * text fails to parse.
         */
        @SerializedName("SMBAPPKEY")
        private int SMBAPPKEY;
        @SerializedName("SMBAPPID")
        private int SMBAPPID;
        @SerializedName("SMBAdsTypeID")
        private int SMBAdsTypeID;


        /**
         * Pixel sizes are kept as text. Gson's String reading accepts a JSON number too, so a
         * width sent as 720 arrives as "720", and callers convert it themselves if they need
         * arithmetic.
         */
        @SerializedName("WidthPixels")
        private String WidthPixels;
        @SerializedName("HeightPixels")
        private String HeightPixels;
        private boolean isClicked = false;

        /**
         * Reports the flag last stored by setClicked, or false if nothing has set it since
         * construction.
         */
        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        /**
         * Same pattern as isClicked: local state with no JSON key, false until
         * setClickDialogCancel is called on this instance.
         */
        private boolean isClickDialogCancel = false;


        public boolean isClickDialogCancel() {
            return isClickDialogCancel;
        }

        /**
         * Stores the flag on this DataDTO only; a second parse of the same response yields a new
         * object with the flag back at false.
         */
        public void setClickDialogCancel(boolean clickDialogCancel) {
            isClickDialogCancel = clickDialogCancel;
        }

        /**
         * Kept apart from isClickDialogCancel, so both can be true at once if a caller sets both;
         * nothing here makes them exclusive.
         */
        private boolean isClickDialogDownload = false;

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

        /**
         * Returns the text bound from the Ad_Show_Array key, or null when the key was absent or
         * null.
         */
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
         * No this. is needed because the parameter isCSJ differs in case from the field IsCSJ, so
         * the bare name on the left refers to the field.
         */
        public void setIsCSJ(int isCSJ) {
            IsCSJ = isCSJ;
        }

        public int getCSJAPPID() {
            return CSJAPPID;
        }

        /**
         * Here the parameter has exactly the field's name and shadows it, so this. is required;
         * without it the parameter would be assigned to itself and the field would keep its old
         * value.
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
         * Unlike CSJAdsTypeID, GDTAdsTypeID and MTGAdsTypeID, which are Strings, this type ID is
         * an int, so callers must not treat the ad-type IDs as one uniform type.
         */
        public int getBQTAdsTypeID() {
            return BQTAdsTypeID;
        }

        public void setBQTAdsTypeID(int BQTAdsTypeID) {
            this.BQTAdsTypeID = BQTAdsTypeID;
        }

        public int getIsSMB() {
            return IsSMB;
        }

        public void setIsSMB(int isSMB) {
            IsSMB = isSMB;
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

        /**
         * Returns the raw text as sent; an absent key yields null, not an empty string, so callers
         * parsing it as a number must handle null first.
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

        /**
         * Returns 0 when the key was missing or null, which is indistinguishable from an explicit
         * 0 in the JSON.
         */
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
         * Returns whatever runtime type Gson chose when parsing; a caller that casts straight to
         * Integer fails when a number arrives, because numbers under an Object field become
         * Double.
         */
        public Object getShowType() {
            return ShowType;
        }

        /**
         * Accepts any object, and later JSON serialization writes it according to its runtime
         * type, so the value passed in decides the shape that goes back out.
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

        /**
         * An int flag, so a JSON true or false here would not parse as a number; only numeric
         * values or numeric strings fit.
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

        public void setDeepURL(String DeepURL) {
            this.DeepURL = DeepURL;
        }

        /**
         * Zero when absent, since the field is a primitive int.
         */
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

        public String getPackageName() {
            return PackageName;
        }

        /**
         * Only this field changes; nothing here keeps PackageName consistent with AppApkName or
         * the other app fields, so callers that rely on them agreeing must set both.
         */
        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }
    }
}
