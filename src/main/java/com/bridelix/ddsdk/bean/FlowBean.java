/*
 * Gson model for a reply that carries a Status code, an Info text and a "Data" list of entries.
 * Each entry holds a title, sizes, image and link fields, app fields such as AppApkName, Developer
 * and ApkVersion, and groups of flag, app id and type id fields under the CSJ, GDT, MTG and BQT
 * prefixes. Four boolean fields in each entry have no annotation and start false; Gson maps them
 * by their own names, so they read false unless the JSON has keys with those exact names or a
 * caller sets them. The accessors only read or replace values and enforce no rule.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlowBean {

    /**
     * The key is uppercase "Data", unlike AGBean's "data", and Gson matches case exactly. A
     * missing or differently cased key leaves this list null rather than empty, so callers must
     * check it before iterating.
     */
    @SerializedName("Data")
    private List<DataDTO> Data;
    /**
     * Status and Info repeat BaseBean's keys instead of inheriting them, so changing one class
     * does not change the other.
     */
    @SerializedName("Status")
    private int Status;
    @SerializedName("Info")
    private String Info;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public List<DataDTO> getData() {
        return Data;
    }

    public void setData(List<DataDTO> data) {
        this.Data = data;
    }

    /**
     * One entry of the list. A field without a matching key keeps its Java default, 0 for ints and
     * null for Strings, so int flags and String flags must be tested differently.
     */
    public static class DataDTO {

        @SerializedName("Title")
        private String Title;
        /**
         * Width and Height are ints, while WidthPixels and HeightPixels further down are Strings
         * under separate keys; the two pairs are parsed independently, and nothing here relates
         * them.
         */
        @SerializedName("Width")
        private int Width;
        @SerializedName("Height")
        private int Height;
        /**
         * Some flag-like values are Strings (IsadShow, IsOwnApk, IsAppInfo, IsopenWeb) and others
         * are ints (HideButton, IsKouLing, IsOverdue). An int field fails to parse when the JSON
         * holds non-numeric text. A String flag compared with equals must either be null-checked
         * or have equals called on the literal.
         */
        @SerializedName("IsadShow")
        private String IsadShow;
        @SerializedName("Parameter")
        private String Parameter;
        /**
         * StatisticsUrl, like the other Url fields, is a plain String; nothing here checks its
         * format or whether it is present.
         */
        @SerializedName("StatisticsUrl")
        private String StatisticsUrl;
        /**
         * AdvertTypeID and GameTypeID use the same keys and int type as the fields in
         * AGBean.DataDTO.
         */
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;

        @SerializedName("GameTypeID")
        private int GameTypeID;

        /**
         * MID and AdsId are Strings, so ids made of letters or with leading zeros survive
         * unchanged, unlike the int app ids below.
         */
        @SerializedName("MID")
        private String MID;
        @SerializedName("IsOwnApk")
        private String IsOwnApk;
        /**
         * JumpType is an int with no constants defined here; an absent key reads as 0, which
         * callers cannot tell apart from an explicit 0.
         */
        @SerializedName("JumpType")
        private int JumpType;
        @SerializedName("AdsId")
        private String AdsId;
        @SerializedName("AdsName")
        private String AdsName;
        @SerializedName("AdsUrl")
        private String AdsUrl;
        @SerializedName("AppUrl")
        private String AppUrl;
        /**
         * AppApkName, Developer, ReleaseDate, ApkVersion, PermissionUrl, PrivacyUrl and DetailUrl
         * are all plain Strings kept exactly as received. ReleaseDate and ApkVersion are not
         * parsed into a date or a version number, so ordering them needs the caller's own parsing.
         */
        @SerializedName("AppApkName")
        private String AppApkName;
        @SerializedName("IsAppInfo")
        private String IsAppInfo;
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
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("IconImg")
        private String IconImg;
        @SerializedName("IsoUrl")
        private String IsoUrl;
        @SerializedName("IsoPercent")
        private String IsoPercent;
        @SerializedName("HideButton")
        private int HideButton;
        @SerializedName("IsopenWeb")
        private String IsopenWeb;
        @SerializedName("IsKouLing")
        private int IsKouLing;
        @SerializedName("KouLingType")
        private int KouLingType;
        /**
         * DeepURL is a String with no check here, and an empty string and a missing key give
         * different values: "" versus null.
         */
        @SerializedName("DeepURL")
        private String DeepURL;
        @SerializedName("FeedbackBut")
        private int FeedbackBut;
        @SerializedName("FeedbackUrl")
        private String FeedbackUrl;
        /**
         * The JSON key is "Ad_Show_Array", with underscores, while the field and its accessors are
         * named AdShowArray. Despite the name, it is held as one String, so any list inside it
         * stays unparsed text.
         */
        @SerializedName("Ad_Show_Array")
        private String AdShowArray;
        /**
         * Each prefix group pairs an int flag (IsGDT, IsMTG, IsBQT, and IsCSJ further down) with
         * an int app id and a type id. The type ids are Strings except BQTAdsTypeID, which is an
         * int, so a BQT type id sent as non-numeric text makes the whole reply fail to parse.
         */
        @SerializedName("CSJAPPID")
        private int CSJAPPID;
        @SerializedName("CSJAdsTypeID")
        private String CSJAdsTypeID;
        @SerializedName("IsGDT")
        private int IsGDT;
        /**
         * App ids are ints, so a value outside -2147483648 to 2147483647 in the reply stops
         * parsing with an exception instead of being clipped.
         */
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
         * Only the MTG group has a separate unit id, and it is held as a String.
         */
        @SerializedName("MTGUnitID")
        private String MTGUnitID;
        @SerializedName("IsOverdue")
        private int IsOverdue;
        @SerializedName("IsBQT")
        private int IsBQT;
        @SerializedName("BQTAPPID")
        private int BQTAPPID;
        @SerializedName("BQTAdsTypeID")
        private int BQTAdsTypeID;
        /**
         * These are separate from Width and Height above; they use the same keys as
         * ClientInfoBean's screen fields but belong to this entry.
         */
        @SerializedName("WidthPixels")
        private String WidthPixels;
        @SerializedName("HeightPixels")
        private String HeightPixels;

        /**
         * IsCSJ is declared apart from the other CSJ fields but parses the same way, since field
         * order does not affect Gson's key matching.
         */
        @SerializedName("IsCSJ")
        private int IsCSJ;

        @SerializedName("PackageName")
        private String PackageName;

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String packageName) {
            PackageName = packageName;
        }

        /**
         * The four click booleans are declared below their accessors, which Java allows. Because
         * Gson builds the entry through its no-argument constructor, their false initializers run,
         * so a fresh or parsed entry reads false for each until it is set.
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

        private boolean isClicked = false;
        private boolean isClickDialogCancel = false;
        private boolean isClickDialogDownload = false;
        private boolean isClickAg = false; //是否点击了流量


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
         * Returns the raw text; splitting or decoding it is left to callers.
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

        public int getHideButton() {
            return HideButton;
        }

        public void setHideButton(int HideButton) {
            this.HideButton = HideButton;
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

        public int getWidth() {
            return Width;
        }

        public void setWidth(int width) {
            Width = width;
        }

        public int getHeight() {
            return Height;
        }

        public void setHeight(int height) {
            Height = height;
        }

        public int getIsOverdue() {
            return IsOverdue;
        }

        public void setIsOverdue(int IsOverdue) {
            this.IsOverdue = IsOverdue;
        }

        /**
         * Returns null when the reply lacked "IsadShow", and the other String flag getters behave
         * the same way.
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

        public int getAdvertTypeID() {
            return AdvertTypeID;
        }

        public void setAdvertTypeID(int advertTypeID) {
            AdvertTypeID = advertTypeID;
        }

        public boolean isClickAg() {
            return isClickAg;
        }

        public void setClickAg(boolean clickAg) {
            isClickAg = clickAg;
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

        public String getIsOwnApk() {
            return IsOwnApk;
        }

        public void setIsOwnApk(String isOwnApk) {
            IsOwnApk = isOwnApk;
        }

    }
}
