/*
 * Requests a splash video ad from the server and sets up the hosting activity to show it. post
 * sends screen, network, app and client details with a time-based check key, and OkGo's success
 * callback hands the body to handle. handle validates and parses the JSON and copies the ad data
 * into the public fields the activity reads. It then passes the ad to DdSdkCsjSplashVideoAd or
 * DdSdkGdtSplashVideoAd, or loads the images and starts the video in the activity's views.
 * Network, validation or parse failures report an error through DdSdkSplashVideoAd.callback and
 * finish the activity.
 */
package com.bridelix.ddsdk.model;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.activity.DdSdkSplashVideoAc;
import com.bridelix.ddsdk.ad.DdSdkSplashVideoAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.SplashVideoBean;
import com.bridelix.ddsdk.csj.DdSdkCsjSplashVideoAd;
import com.bridelix.ddsdk.gdt.DdSdkGdtSplashVideoAd;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import org.song.videoplayer.media.AndroidMedia;

public class DdSdkSplashVideoModel {

    // ----------------------------- fields -----------------------------

    private static final String TAG = "DdSdkLog";

    /**
     * The activity whose views (iv, iv2, videoView, tvLogo) this model fills. It also supplies the
     * context for the request parameters and is finished on every failure path.
     */
    private final DdSdkSplashVideoAc ac;

    /**
     * Set true only after the video source is set and play is called in handle. It stays false
     * when a CSJ or GDT path or an early exit is taken.
     */
    public boolean isInitVideoPlayer;
    public boolean isGoToWebViewForVideoFailed;

    /**
     * This field and the ones below it down to DeepURL and feedbackBut are overwritten from the
     * response data in handle, before the display path is chosen.
     */
    public String adsId;
    public String adsUrl;
    public String isOpenWithWebView;
    public String statisticsUrl;
    public String parameter;
    public int jumpType;
    public boolean isReportShow;
    public boolean isPlayOk;
    public String isoPercent;
    public boolean isMute;

    public float touchX;
    public float touchY;

    public boolean isClickDialogCancel;
    public boolean isClickDialogDownload;
    public boolean isClickAg;

    public String isAppInfo;
    public String iconImg;
    public String appApkName;
    public String developer;
    public String releaseDate;
    public String apkVersion;
    public String permissionUrl;
    public String privacyUrl;
    public String detailUrl;
    public String isoUrl;
    public String mID;
    public String isOwnApk;
    public String feedbackUrl;

    /**
     * Defaults to 5. handle replaces it with CountDown times TimeInterval when both parse as
     * integers.
     */
    public int countdown; // 总倒计时
    public int advertTypeID;
    public int gameTypeID;
    public String PackageName;
    public String DeepURL;
    public int feedbackBut;

    // ----------------------------- constructors -----------------------------

    public DdSdkSplashVideoModel(DdSdkSplashVideoAc ac) {
        // Known defaults for the flags and counters, so values the server never sends still have a
        // defined state.
        this.isInitVideoPlayer = false;
        this.isGoToWebViewForVideoFailed = false;
        this.isReportShow = false;
        this.isPlayOk = false;
        this.isMute = false;
        this.touchX = 0;
        this.touchY = 0;
        this.isClickDialogCancel = false;
        this.isClickDialogDownload = false;
        this.isClickAg = false;
        this.countdown = 5;
        this.jumpType = 0;
        this.feedbackBut = 0;

        this.advertTypeID = 0;
        this.gameTypeID = 0;
        this.ac = ac;
    }

    // ----------------------------- public methods -----------------------------

    public void post(boolean isSecondAd) {
        // The same millisecond string is sent as CurrentTime and appended to the CheckKey input,
        // so the two values always match.
        String checkTime = System.currentTimeMillis() + "";
        String clientInfo;
        // isSecondAd is true when the request is repeated through the retry lambdas given to the
        // CSJ and GDT ads in handle.
        if (isSecondAd) {
            clientInfo = ClientBeanUtil.getClientInfoWithSecondAd(ac);
        } else {
            clientInfo = ClientBeanUtil.getClientInfo(ac);
        }
        OkGo.<String>post(NetRequest.splashVideo)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", checkTime)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + checkTime))
                .params("WidthPixels", ToolsUtil.getWidth(ac))
                .params("HeightPixels", ToolsUtil.getHeight(ac))
                .params("System", 0)
                .params("NetState", ToolsUtil.getNetWorkType(ac))
                .params("BundleIdentifier", ac.getPackageName())
                .params("is_s", 1)
                .params("is_android", 1)
                .params("IsIphonex", 0)
                .params("AppName", ToolsUtil.getAppName(ac))
                .params("SDKVersion", DdSdkHelper.version)
                .params("ClientInfo", clientInfo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is not trusted to be valid here; handle checks and parses it
                        // itself.
                        handle(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // No ad can be shown without a response, so the error is reported and the
                        // splash activity is closed.
                        super.onError(response);
                        LogUtil.log("请求网络失败");
                        DdSdkSplashVideoAd.callback.error("请求网络失败");
                        ac.finish();
                    }
                });
    }

    // ----------------------------- inner classes -----------------------------

    public interface OtherAdCallback {
        /**
         * Has a single abstract method, so it can be implemented with a lambda.
         */
        void adError();
    }

    // ----------------------------- private methods -----------------------------

    private void handle(String result) {
        // CheckBeanUtil gates parsing; a rejected body is reported with the same message as a JSON
        // syntax error.
        if (!CheckBeanUtil.check(result)) {
            DdSdkSplashVideoAd.callback.error("解析开屏视频数据失败");
            ac.finish();
            return;
        }
        SplashVideoBean bean;
        try {
            // Gson throws JsonSyntaxException on malformed JSON, which is caught below to report
            // the error and finish.
            bean = new Gson().fromJson(result, SplashVideoBean.class);
        } catch (JsonSyntaxException e) {
            DdSdkSplashVideoAd.callback.error("解析开屏视频数据失败");
            LogUtil.log("解析开屏视频数据失败");
            ac.finish();
            return;
        }
        adsId = bean.getData().getAdsId();
        adsUrl = bean.getData().getAdsUrl();
        isOpenWithWebView = bean.getData().getIsopenWeb();
        statisticsUrl = bean.getData().getStatisticsUrl();
        parameter = bean.getData().getParameter();
        jumpType = bean.getData().getJumpType();
        isoPercent = bean.getData().getIsoPercent();
        isClickDialogCancel = bean.getData().isClickDialogCancel();
        isClickDialogDownload = bean.getData().isClickDialogDownload();
        isClickAg = bean.getData().isClickAg();

        isAppInfo = bean.getData().getIsAppInfo();
        iconImg = bean.getData().getIconImg();
        appApkName = bean.getData().getAppApkName();
        developer = bean.getData().getDeveloper();
        releaseDate = bean.getData().getReleaseDate();
        apkVersion = bean.getData().getApkVersion();
        permissionUrl = bean.getData().getPermissionUrl();
        privacyUrl = bean.getData().getPrivacyUrl();
        detailUrl = bean.getData().getDetailUrl();
        isoUrl = bean.getData().getIsoUrl();
        mID = bean.getData().getMID();
        isOwnApk = bean.getData().getIsOwnApk();
        feedbackUrl = bean.getData().getFeedbackUrl();

        advertTypeID = bean.getData().getAdvertTypeID();
        gameTypeID = bean.getData().getGameTypeID();
        PackageName = bean.getData().getPackageName();
        DeepURL = bean.getData().getDeepURL();
        feedbackBut = bean.getData().getFeedbackBut();
        feedbackUrl = bean.getData().getFeedbackUrl();

        // IsCSJ is tested before IsGDT, so when both are 1 only the CSJ path runs. Either path
        // returns without touching the video player, and its lambda re-requests with post(true).
        if (1 == bean.getData().getIsCSJ()) {
            new DdSdkCsjSplashVideoAd().show(bean.getData().getCSJAdsTypeID(),
                    bean.getData().getStatisticsUrl(),
                    bean.getData().getParameter(),
                    bean.getData().getIsoUrl(),
                    bean.getData().getAdsId(),
                    bean.getData().getIsoPercent(),
                    "25",
                    ac,
                    () -> post(true));
            return;
        }

        if (1 == bean.getData().getIsGDT()) {
            new DdSdkGdtSplashVideoAd().show(bean.getData().getGDTAdsTypeID(),
                    bean.getData().getStatisticsUrl(),
                    bean.getData().getParameter(),
                    bean.getData().getIsoUrl(),
                    bean.getData().getAdsId(),
                    bean.getData().getIsoPercent(),
                    "25",
                    ac,
                    () -> post(true));
            return;
        }

        // Both image views get the same image URL before the video URL is checked, so they are
        // filled even when the activity then finishes.
        ImageUtil.load(ac.iv, bean.getData().getImgUrl(), null);
        ImageUtil.load(ac.iv2, bean.getData().getImgUrl(), null);
        // With no video URL, a toast is shown and the activity finishes without calling
        // callback.show or callback.error.
        if (bean.getData().getAdsVideoUrl().length() <= 0) {
            ToastUtil.show("获取到融合广告\n该版本未支持融合广告，跳过\n媒体对接如无融合需要不会出现此问题，请忽略");
            ac.finish();
            return;
        }
        // The player is configured in order: decoder class, then source URL, then play. show is
        // reported to the callback only after play has been called.
        ac.videoView.setDecodeMedia(AndroidMedia.class);
        ac.videoView.setUp(bean.getData().getAdsVideoUrl());
        ac.videoView.play();
        DdSdkSplashVideoAd.callback.show();
        isInitVideoPlayer = true;

        // This is a substring test, so any IsadShow value containing "0" hides the logo; for
        // example, "0" and "10" both hide it.
        if (bean.getData().getIsadShow().contains("0")) {
            ac.tvLogo.setVisibility(View.GONE);
        } else {
            ac.tvLogo.setVisibility(View.VISIBLE);
        }

        try {
            // For example, CountDown "5" and TimeInterval "2" give 10. If either value is null or
            // non-numeric, parseInt throws NumberFormatException and countdown keeps its earlier
            // value (5 by default).
            countdown = Integer.parseInt(bean.getData().getCountDown()) * Integer.parseInt(bean.getData().getTimeInterval());
        } catch (NumberFormatException ignored) {
        }
    }

}
