/*
 * Holds a JSON response parsed with Gson: the top level carries a numeric Status, a text Info and
 * one Data object, and DataDTO holds every value of that object as one flat field. Each JSON key
 * is bound to its field through @SerializedName, so the key's spelling in the payload is what
 * matters, even where it differs from the field name, as with Ad_Show_Array. DataDTO also has four
 * unannotated booleans that hold click state; callers set them after parsing through their
 * setters. Neither class checks or converts anything: each getter returns exactly what the parser
 * or the last setter stored.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills this envelope by reflection through the implicit no-arg constructor, so no field
 * needs to be set in code before use.
 */
public class SplashBean {

    /**
     * A missing Status key leaves 0, which looks the same as a payload that sends 0. A quoted
     * numeric string such as "1" is still read into the int, but non-numeric text makes Gson fail
     * the whole parse.
     */
    @SerializedName("Status")
    private int Status;
    /**
     * Stays null when the key is missing or sent as JSON null.
     */
    @SerializedName("Info")
    private String Info;
    /**
     * Null when the payload has no Data object, so callers must check getData before reading any
     * DataDTO field. A JSON array here instead of an object makes the parse fail.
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
     * Static nested, so Gson can create it without an enclosing SplashBean instance. Every key of
     * the Data object lands in one flat field here, with no grouping by the provider prefixes
     * below.
     */
    public static class DataDTO {

        /**
         * String fields keep a numeric JSON value as its text, so both "12" and 12 in the payload
         * read back as the string 12; a missing key gives null.
         */
        @SerializedName("AdsId")
        private String AdsId;
        @SerializedName("Title")
        private String Title;
        @SerializedName("AdsName")
        private String AdsName;
        @SerializedName("AdsUrl")
        private String AdsUrl;
        @SerializedName("Parameter")
        private String Parameter;
        @SerializedName("StatisticsUrl")
        private String StatisticsUrl;
        @SerializedName("CountDown")
        private String CountDown;
        @SerializedName("TimeInterval")
        private String TimeInterval;
        @SerializedName("CloseType")
        private String CloseType;
        /**
         * SizeType, IsOverdue and the Is-prefixed provider flags below are ints, so a missing key
         * reads as 0 and callers compare them as numbers.
         */
        @SerializedName("SizeType")
        private int SizeType;
        @SerializedName("IsOverdue")
        private int IsOverdue;
        /**
         * Unlike the int flags, IsadShow, IsopenWeb, IsAppInfo and IsOwnApk are Strings, so a
         * missing key gives null and callers must guard against null and compare text rather than
         * numbers.
         */
        @SerializedName("IsadShow")
        private String IsadShow;
        /**
         * Each provider prefix (CSJ, GDT, SMB, MTG, BQT) comes as a flag plus ids, and the id
         * types differ by prefix: CSJAdsTypeID is a String while SMBAdsTypeID and BQTAdsTypeID are
         * ints, so code that reads them across prefixes cannot treat them the same way.
         */
        @SerializedName("IsCSJ")
        private int IsCSJ;
        /**
         * App ids are ints, so a number outside the int range makes Gson throw instead of
         * truncating it.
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
        @SerializedName("IsSMB")
        private int IsSMB;
        @SerializedName("SMBAPPID")
        private int SMBAPPID;
        @SerializedName("SMBAdsTypeID")
        private int SMBAdsTypeID;
        /**
         * SMBAPPKEY is also an int, so a key sent as text containing letters makes Gson throw
         * JsonSyntaxException for the whole response, not only for this field.
         */
        @SerializedName("SMBAPPKEY")
        private int SMBAPPKEY;
        @SerializedName("IsMTG")
        private int IsMTG;
        @SerializedName("MTGAPPID")
        private int MTGAPPID;
        @SerializedName("MTGAdsTypeID")
        private String MTGAdsTypeID;
        /**
         * Only the MTG prefix also carries a unit id, which is held as a String.
         */
        @SerializedName("MTGUnitID")
        private String MTGUnitID;
        @SerializedName("IsBQT")
        private int IsBQT;
        @SerializedName("BQTAPPID")
        private int BQTAPPID;
        @SerializedName("BQTAdsTypeID")
        private int BQTAdsTypeID;
        /**
         * The JSON key is Ad_Show_Array but the field is AdShowArray. The value must arrive as a
         * JSON string, because a real JSON array cannot be read into a String and aborts the
         * parse. Splitting it into items is left to callers.
         */
        @SerializedName("Ad_Show_Array")
        private String AdShowArray;
        @SerializedName("KouLingType")
        private int KouLingType;
        @SerializedName("IsopenWeb")
        private String IsopenWeb;
        @SerializedName("IsAppInfo")
        private String IsAppInfo;
        @SerializedName("AppApkName")
        private String AppApkName;
        @SerializedName("FeedbackBut")
        private int FeedbackBut;
        @SerializedName("FeedbackUrl")
        private String FeedbackUrl;
        @SerializedName("ApkVersion")
        private String ApkVersion;
        @SerializedName("ReleaseDate")
        private String ReleaseDate;
        @SerializedName("Developer")
        private String Developer;
        @SerializedName("PermissionUrl")
        private String PermissionUrl;
        @SerializedName("PrivacyUrl")
        private String PrivacyUrl;
        @SerializedName("IsKouLing")
        private int IsKouLing;
        @SerializedName("DetailUrl")
        private String DetailUrl;
        @SerializedName("AppUrl")
        private String AppUrl;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("IconImg")
        private String IconImg;
        /**
         * Pixel sizes arrive as Strings, so callers must turn them into numbers themselves and
         * handle null or non-numeric text.
         */
        @SerializedName("WidthPixels")
        private String WidthPixels;
        @SerializedName("HeightPixels")
        private String HeightPixels;
        @SerializedName("JumpType")
        private int JumpType;
        @SerializedName("IsoPercent")
        private String IsoPercent;
        @SerializedName("IsoUrl")
        private String IsoUrl;
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;
        @SerializedName("GameTypeID")
        private int GameTypeID;
        @SerializedName("MID")
        private String MID;
        @SerializedName("IsOwnApk")
        private String IsOwnApk;
        @SerializedName("PackageName")
        private String PackageName;

        /**
         * Local state that no payload key is declared for. These fields are not transient, so Gson
         * still reads and writes them under their field names: serializing this object emits
         * isClicked and the others, and a payload that held those keys would set them.
         */
        private boolean isClicked = false;
        /**
         * Each flag is independent, and setting one never clears the others, so a caller that
         * reuses a DataDTO must reset them itself.
         */
        private boolean isClickDialogCancel = false;
        private boolean isClickDialogDownload = false;
        private boolean isClickAg = false;
        @SerializedName("DeepURL")
        private String DeepURL;//深度链接

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        /**
         * Returns only what setClicked stored; nothing else in this class changes the value.
         */
        public boolean isClicked() {
            return isClicked;
        }

        /**
         * Lives only on this instance. A new parse of the response builds fresh DataDTO objects,
         * and their flags start false again.
         */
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

        public boolean isClickAg() {
            return isClickAg;
        }

        public void setClickAg(boolean clickAg) {
            isClickAg = clickAg;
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

        public String getAdShowArray() {
            return AdShowArray;
        }

        public void setAdShowArray(String AdShowArray) {
            this.AdShowArray = AdShowArray;
        }

        /**
         * Returns the raw int flag. What any non-zero value means is decided by callers, not here.
         */
        public int getIsCSJ() {
            return IsCSJ;
        }

        public void setIsCSJ(int IsCSJ) {
            this.IsCSJ = IsCSJ;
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

        /**
         * Returns an int, unlike CSJAdsTypeID and GDTAdsTypeID, which come back as Strings.
         */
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

        /**
         * Returns the raw CountDown String from the payload. A caller that counts down must parse
         * it and handle null when the key was missing.
         */
        public String getCountDown() {
            return CountDown;
        }

        public void setCountDown(String CountDown) {
            this.CountDown = CountDown;
        }

        /**
         * TimeInterval is likewise raw text; nothing here checks that it holds a number.
         */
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

        /**
         * Returns 0 both when the payload sent 0 and when it left IsOverdue out.
         */
        public int getIsOverdue() {
            return IsOverdue;
        }

        public void setIsOverdue(int IsOverdue) {
            this.IsOverdue = IsOverdue;
        }

        /**
         * Returns a String flag, which is null when the payload left IsadShow out.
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

        public int getIsKouLing() {
            return IsKouLing;
        }

        public void setIsKouLing(int IsKouLing) {
            this.IsKouLing = IsKouLing;
        }

        /**
         * Null when the payload carries no DeepURL, so callers must check for null before using it
         * as a link.
         */
        public String getDeepURL() {
            return DeepURL;
        }

        public void setDeepURL(String DeepURL) {
            this.DeepURL = DeepURL;
        }

        /**
         * An int, so a missing KouLingType reads as 0, the same as an explicit 0.
         */
        public int getKouLingType() {
            return KouLingType;
        }

        public void setKouLingType(int KouLingType) {
            this.KouLingType = KouLingType;
        }

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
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

        /**
         * AdvertTypeID and GameTypeID are ints that fall back to 0 when absent; any mapping from
         * number to type belongs to callers.
         */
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

        /**
         * IsOwnApk is read as a String, unlike the int IsKouLing and JumpType, so a null check
         * must come before any comparison.
         */
        public String getIsOwnApk() {
            return IsOwnApk;
        }

        public void setIsOwnApk(String IsOwnApk) {
            this.IsOwnApk = IsOwnApk;
        }


    }
}
