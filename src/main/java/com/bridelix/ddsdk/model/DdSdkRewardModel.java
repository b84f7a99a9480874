/*
 * Requests a reward-video ad from the server, parses the reply, and then does one of two things:
 * it hands display to a CSJ or GDT wrapper, or it fills the hosting activity's views and plays the
 * video itself. post sends the signed request, and its success callback passes the body to handle.
 * handle copies the response fields into this model's public fields, where they stay readable
 * after it returns. Every network, validation, parse or empty-video failure reports through
 * DdSdkRewardAd.callback.error and finishes the activity. Each wrapper receives a lambda calling
 * post(true), which repeats the request with the client info from getClientInfoWithSecondAd.
 */
package com.bridelix.ddsdk.model;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.activity.DdSdkRewardAc;
import com.bridelix.ddsdk.ad.DdSdkRewardAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.RewardBean;
import com.bridelix.ddsdk.csj.DdSdkCsjRewardAd;
import com.bridelix.ddsdk.gdt.DdSdkGdtRewardAd;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import org.song.videoplayer.media.AndroidMedia;

public class DdSdkRewardModel {

    /**
     * Within this class only isInitVideoPlayer changes: handle sets it true after play() is called
     * on a non-empty video URL. The other flags and the touch coordinates keep these defaults
     * here.
     */
    public boolean isInitVideoPlayer = false;
    public boolean isGoToWebViewForVideoFailed = false;
    public boolean isReportShow = false;
    public boolean isPlayOk = false;
    public boolean isMute = false;
    public float touchX = 0;
    public float touchY = 0;

    /**
     * These are filled in handle from the parsed response and stay null until a response has
     * parsed successfully.
     */
    public String adsId;
    public String adsUrl;
    public String isOpenWithWebView;
    public String statisticsUrl;
    public String parameter;
    public String isoPercent;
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

    public boolean isClickDialogCancel = false;
    public boolean isClickDialogDownload = false;
    public boolean isClickAg = false;

    /**
     * Starts at 5. handle replaces it with CountDown × TimeInterval only when both parse as
     * integers, so "15" and "1" give 15, while "abc" leaves 5.
     */
    public int countdown = 5;
    public int jumpType = 0;
    public int feedbackBut = 0;
    public int advertTypeID = 0;
    public int gameTypeID = 0;
    public String isAppInfo;


    /**
     * Serves as the Context for the request parameters, owns the views handle fills, and is
     * finished on every failure path.
     */
    private final DdSdkRewardAc ac;

    public DdSdkRewardModel(DdSdkRewardAc ac) {
        this.ac = ac;
    }

    /**
     * isSecondRequest only changes which ClientInfo string is sent. All other parameters are the
     * same on both calls.
     */
    public void post(boolean isSecondRequest) {
        // Captured once, so the CurrentTime parameter and the string hashed into CheckKey carry
        // the identical timestamp.
        String currentTime = "" + System.currentTimeMillis();
        String clientInfo = isSecondRequest ? ClientBeanUtil.getClientInfoWithSecondAd(ac) : ClientBeanUtil.getClientInfo(ac);
        OkGo.<String>post(NetRequest.rewardVideo)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", currentTime)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + currentTime))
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
                        handle(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request finishes the activity, so nothing of the ad is shown.
                        super.onError(response);
                        LogUtil.log("请求网络失败");
                        DdSdkRewardAd.callback.error("请求网络失败");
                        ac.finish();
                    }

                });
    }

    /**
     * Validation runs in two stages. CheckBeanUtil.check screens the raw text first, so a body it
     * rejects never reaches Gson. A JsonSyntaxException from Gson is the second failure exit.
     */
    private void handle(String rewardData) {
        if (!CheckBeanUtil.check(rewardData)) {
            DdSdkRewardAd.callback.error("解析激励数据失败");
            ac.finish();
            return;
        }

        RewardBean rewardBean;
        try {
            rewardBean = new Gson().fromJson(rewardData, RewardBean.class);
        } catch (JsonSyntaxException e) {
            DdSdkRewardAd.callback.error("解析激励数据失败");
            LogUtil.log("解析激励数据失败");
            ac.finish();
            return;
        }

        adsId = rewardBean.getData().getAdsId();
        adsUrl = rewardBean.getData().getAdsUrl();
        isOpenWithWebView = rewardBean.getData().getIsopenWeb();
        statisticsUrl = rewardBean.getData().getStatisticsUrl();
        parameter = rewardBean.getData().getParameter();
        jumpType = rewardBean.getData().getJumpType();
        isoPercent = rewardBean.getData().getIsoPercent();
        isClickDialogCancel = rewardBean.getData().isClickDialogCancel();
        isClickDialogDownload = rewardBean.getData().isClickDialogDownload();
        isAppInfo = rewardBean.getData().getIsAppInfo();
        iconImg = rewardBean.getData().getIconImg();
        appApkName = rewardBean.getData().getAppApkName();
        developer = rewardBean.getData().getDeveloper();
        releaseDate = rewardBean.getData().getReleaseDate();
        apkVersion = rewardBean.getData().getApkVersion();
        permissionUrl = rewardBean.getData().getPermissionUrl();
        privacyUrl = rewardBean.getData().getPrivacyUrl();
        detailUrl = rewardBean.getData().getDetailUrl();
        isoUrl = rewardBean.getData().getIsoUrl();
        mID = rewardBean.getData().getMID();
        isOwnApk = rewardBean.getData().getIsOwnApk();
        feedbackUrl = rewardBean.getData().getFeedbackUrl();
        advertTypeID = rewardBean.getData().getAdvertTypeID();
        gameTypeID = rewardBean.getData().getGameTypeID();
        PackageName = rewardBean.getData().getPackageName();
        DeepURL = rewardBean.getData().getDeepURL();
        feedbackBut = rewardBean.getData().getFeedbackBut();
        feedbackUrl = rewardBean.getData().getFeedbackUrl();

        // 判断是否使用穿山甲 SDK
        if (1 == rewardBean.getData().getIsCSJ()) {
            // CSJ is tested before GDT, so when both flags are 1 only the CSJ wrapper runs. The
            // return skips this class's own rendering and countdown setup.
            new DdSdkCsjRewardAd().show(rewardBean.getData().getCSJAdsTypeID(), rewardBean.getData().getStatisticsUrl(), rewardBean.getData().getParameter(), rewardBean.getData().getIsoUrl(), rewardBean.getData().getAdsId(), rewardBean.getData().getIsoPercent(), ac, () -> post(true));
            return;
        }

        // 判断是否使用广点通 SDK
        if (1 == rewardBean.getData().getIsGDT()) {
            new DdSdkGdtRewardAd().show(rewardBean.getData().getGDTAdsTypeID(), rewardBean.getData().getStatisticsUrl(), rewardBean.getData().getParameter(), rewardBean.getData().getIsoUrl(), rewardBean.getData().getAdsId(), rewardBean.getData().getIsoPercent(), ac, () -> post(true));
            return;
        }

        // The same image URL goes into iv and iv2 with no listener, so an image failure does not
        // stop the video path.
        ImageUtil.load(ac.iv, rewardBean.getData().getImgUrl(), null);

        ImageUtil.load(ac.iv2, rewardBean.getData().getImgUrl(), null);
        ImageUtil.load(ac.ivLogo, rewardBean.getData().getIconImg(), null);
        ac.tv1.setText(rewardBean.getData().getAdsName());
        ac.tv2.setText(rewardBean.getData().getTitle());
        ac.tvGo.setText(rewardBean.getData().getVideoClickDesc());

        // callback.show() fires as soon as play() has been called, not when the first frame
        // appears.
        if (rewardBean.getData().getAdsVideoUrl().length() > 0) {
            ac.videoView.setDecodeMedia(AndroidMedia.class);
            ac.videoView.setUp(rewardBean.getData().getAdsVideoUrl());
            ac.videoView.play();
            DdSdkRewardAd.callback.show();
            isInitVideoPlayer = true;
        } else {
            // With an empty video URL, the return skips the logo and countdown setup below,
            // because the activity is already finishing.
            ToastUtil.show("获取到融合广告\n该版本未支持融合广告，跳过\n媒体对接如无融合需要不会出现此问题，请忽略");
            DdSdkRewardAd.callback.error("激励视频地址为空");
            ac.finish();
            return;
        }

        // Any "0" anywhere in the string hides tvLogo. For example, "0" and "10" both hide it,
        // while "1" shows it.
        if (rewardBean.getData().getIsadShow().contains("0")) {    // 显示关闭广告标识
            ac.tvLogo.setVisibility(View.GONE);
        } else {
            ac.tvLogo.setVisibility(View.VISIBLE);
        }

        // Both values must parse as integers. If either is non-numeric, the exception is swallowed
        // and countdown keeps its previous value.
        try {
            countdown = Integer.parseInt(rewardBean.getData().getCountDown()) * Integer.parseInt(rewardBean.getData().getTimeInterval());
        } catch (NumberFormatException ignored){
        }

    }

    public interface OtherAdCallback {
        void adError();
    }

}
