/*
 * Fetches an interstitial video ad for DdSdkInterVideoAc and either hands it to one of two other
 * ad providers or loads its images, texts and video into that activity. post sends the request and
 * handle parses the reply, copying its fields into public fields that the activity reads later.
 * Every failure here reports through the static DdSdkInterVideoAd.callback and finishes the
 * activity, except a provider failure, which retries post with isSecondAd set.
 */
package com.bridelix.ddsdk.model;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.activity.DdSdkInterVideoAc;
import com.bridelix.ddsdk.ad.DdSdkInterVideoAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.InterVideoBean;
import com.bridelix.ddsdk.csj.DdSdkCsjInterVideoAd;
import com.bridelix.ddsdk.gdt.DdSdkGdtInterVideoAd;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import org.song.videoplayer.media.AndroidMedia;

/**
 * Holds per-ad state for the activity; the flags isReportShow, isPlayOk, isMute,
 * isGoToWebViewForVideoFailed, touchX and touchY are never written in this class, only given their
 * defaults.
 */
public class DdSdkInterVideoModel {

    /**
     * Called by the other providers when they fail; the lambdas in handle implement it by
     * requesting a fallback ad.
     */
    public interface OtherAdCallback {
        void adError();
    }

    public boolean isInitVideoPlayer = false;
    public boolean isGoToWebViewForVideoFailed = false;
    public boolean isReportShow = false;
    public boolean isPlayOk = false;
    public boolean isMute = false;
    public float touchX = 0;
    public float touchY = 0;
    public String adsId;
    public String adsUrl;
    public String isOpenWithWebView;
    public String statisticsUrl;
    public String parameter;
    public String isoPercent;
    public boolean isClickDialogCancel = false;
    public boolean isClickDialogDownload = false;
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
    public String PackageName;
    public String DeepURL;

    public boolean isClickAg = false;
    /**
     * Seconds of countdown; stays at 5 unless handle can parse both CountDown and TimeInterval.
     */
    public int countdown = 5;
    public int jumpType = 0;
    public int feedbackBut = 0;
    public int advertTypeID = 0;
    public int gameTypeID = 0;

    private final DdSdkInterVideoAc ac;

    public DdSdkInterVideoModel(DdSdkInterVideoAc ac) {
        this.ac = ac;
    }

    /**
     * Builds the same signed request as the interstitial image model, sent to
     * NetRequest.interVideo; isSecondAd only switches the ClientInfo payload.
     */
    public void post(boolean isSecondAd){
        final String time = System.currentTimeMillis() + "";
        String clientBeanStr;
        if (isSecondAd) {
            clientBeanStr = ClientBeanUtil.getClientInfoWithSecondAd(ac);
        } else {
            clientBeanStr = ClientBeanUtil.getClientInfo(ac);
        }
        OkGo.<String>post(NetRequest.interVideo)
            .params("UserID", DdSdkHelper.userId)
            .params("AppID", DdSdkHelper.appId)
            .params("ShowType", 1)
            .params("CurrentTime", time)
            .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + time))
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
            .params("ClientInfo", clientBeanStr)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    handle(response.body());
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.log("请求网络失败");
                    DdSdkInterVideoAd.callback.error("请求网络失败");
                    // Unlike the image interstitial, a failed request also closes the activity,
                    // since it has nothing to play.
                    ac.finish();
                }
            });
    }

    /**
     * Copies all reply fields first, so they are filled even when another provider takes the ad.
     * IsCSJ equal to 1 is checked before IsGDT, and only when neither is 1 does the video play
     * here.
     */
    private void handle(String json) {
        if (!CheckBeanUtil.check(json)) {
            DdSdkInterVideoAd.callback.error("解析插屏视频数据失败");
            ac.finish();
            return;
        }
        InterVideoBean bean;
        try {
            bean = new Gson().fromJson(json, InterVideoBean.class);
        } catch (JsonSyntaxException e) {
            DdSdkInterVideoAd.callback.error("解析插屏视频数据失败");
            LogUtil.log("解析插屏视频数据失败");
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
        if (1 == bean.getData().getIsCSJ()) {
            // "21" is passed through unchanged to the provider, and the lambda retries with
            // post(true), which brings the new reply back through handle.
            new DdSdkCsjInterVideoAd().show(bean.getData().getCSJAdsTypeID(), bean.getData().getStatisticsUrl(), bean.getData().getParameter(), bean.getData().getIsoUrl(), bean.getData().getAdsId(), bean.getData().getIsoPercent(),"21", ac, () -> {
                post(true);
            });
            return;
        }
        if (1 == bean.getData().getIsGDT()) {
            new DdSdkGdtInterVideoAd().show(bean.getData().getGDTAdsTypeID(), bean.getData().getStatisticsUrl(), bean.getData().getParameter(), bean.getData().getIsoUrl(), bean.getData().getAdsId(), bean.getData().getIsoPercent(),"21",ac, () -> {
                post(true);
            });
            return;
        }
        // Loaded with no listener, so a failed image neither reports an error nor stops the video.
        ImageUtil.load(ac.iv, bean.getData().getImgUrl(), null);
        ImageUtil.load(ac.iv2, bean.getData().getImgUrl(), null);
        ImageUtil.load(ac.ivLogo, bean.getData().getIconImg(), null);
        ac.tv1.setText(bean.getData().getAdsName());
        ac.tv2.setText(bean.getData().getTitle());
        ac.tvGo.setText(bean.getData().getVideoClickDesc());
        // callback.show fires as soon as play is called, not when the first frame arrives. A reply
        // with an empty video URL shows a toast and closes the activity instead.
        if (bean.getData().getAdsVideoUrl().length() > 0) {
            ac.videoView.setDecodeMedia(AndroidMedia.class);
            ac.videoView.setUp(bean.getData().getAdsVideoUrl());
            ac.videoView.play();
            DdSdkInterVideoAd.callback.show();
            isInitVideoPlayer = true;
        } else {
            ToastUtil.show("获取到融合广告\n该版本未支持融合广告，跳过\n媒体对接如无融合需要不会出现此问题，请忽略");
            ac.finish();
            return;
        }
        // A substring test: any value containing "0", such as "10", hides the logo.
        if (bean.getData().getIsadShow().contains("0")) {
            ac.tvLogo.setVisibility(View.GONE);
        } else {
            ac.tvLogo.setVisibility(View.VISIBLE);
        }
        try {
            // The countdown is the product of the two fields, for example CountDown "3" and
            // TimeInterval "2" give 6. If either is not a number, countdown keeps its previous
            // value, 5 on a fresh model.
            countdown = Integer.parseInt(bean.getData().getCountDown()) * Integer.parseInt(bean.getData().getTimeInterval());
        } catch (NumberFormatException e) {
        }
    }
}
