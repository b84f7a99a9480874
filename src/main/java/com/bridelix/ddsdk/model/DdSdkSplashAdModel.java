/*
 * Requests a splash ad and then either delegates to a CSJ or GDT wrapper or renders the ad image
 * into the owning DdSdkSplashAd's container and handles taps on it. post sends the signed request
 * and routes the body to handle. handle validates and parses it, copies fields into this model,
 * wires the click listener, chooses skip or countdown, and loads the image. Failures here only
 * call ad.callback.error and never finish an activity. A tap records one AGUtil click and tries to
 * open an installed app by package name. If that fails, checkIsShowDownloadDialog either shows an
 * app-info dialog or goes straight to adClick, which downloads an APK or opens the URL in a
 * browser or WebViewAc.
 */
package com.bridelix.ddsdk.model;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.ad.DdSdkSplashAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.SplashBean;
import com.bridelix.ddsdk.csj.DdSdkCsjSplashAd;
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog;
import com.bridelix.ddsdk.gdt.DdSdkGdtSplashAd;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.OwnApkUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.io.File;

public class DdSdkSplashAdModel {

    /**
     * These are never set in this class. adClick sends them, together with the tapped view's
     * position and size, in every click report.
     */
    public float touchX = 0;
    public float touchY = 0;
    /**
     * Set true as soon as a response parses, before the third-party branches, so it is also true
     * when a CSJ or GDT wrapper shows the ad.
     */
    public boolean isHaveAd = false;
    /**
     * Initialised to empty strings rather than null, so reads made before any response see "".
     */
    public String adsId = "";
    public String isoUrl = "";
    public String adsUrl = "";
    public String isoPercent = "";
    public String isOpenWithWebView = "";
    public String statisticsUrl = "";
    public String parameter = "";
    public String feedbackUrl = "";
    public int jumpType = 0;
    public int feedbackBut = 0;

    /**
     * The owning splash ad supplies the activity ac, container fl, views, timer, countdown,
     * foreground flag and callback, and this model reads or changes each of them.
     */
    private final DdSdkSplashAd ad;

    public DdSdkSplashAdModel(DdSdkSplashAd ad) {
        this.ad = ad;
    }

    /**
     * Builds the same parameter set as the reward model, with ad.ac as the Context.
     * isSecondRequest is true only when a wrapper's fallback lambda calls back into post.
     */
    public void post(boolean isSecondRequest) {
        String currentTime = "" + System.currentTimeMillis();
        String clientInfo = isSecondRequest ? ClientBeanUtil.getClientInfoWithSecondAd(ad.ac) : ClientBeanUtil.getClientInfo(ad.ac);
        OkGo.<String>post(NetRequest.splash)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", currentTime)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + currentTime))
                .params("WidthPixels", ToolsUtil.getWidth(ad.ac))
                .params("HeightPixels", ToolsUtil.getHeight(ad.ac))
                .params("System", 0)
                .params("NetState", ToolsUtil.getNetWorkType(ad.ac))
                .params("BundleIdentifier", ad.ac.getPackageName())
                .params("is_s", 1)
                .params("is_android", 1)
                .params("IsIphonex", 0)
                .params("AppName", ToolsUtil.getAppName(ad.ac))
                .params("SDKVersion", DdSdkHelper.version)
                .params("ClientInfo", clientInfo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        handle(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only reports through the callback. No view is touched
                        // and nothing is added to fl.
                        super.onError(response);
                        LogUtil.log("请求网络失败");
                        ad.callback.error("请求网络失败");
                    }
                });
    }

    private void handle(String splashData) {

        // CheckBeanUtil.check screens the raw text before Gson sees it. Either failure returns
        // before any field or view changes.
        if (!CheckBeanUtil.check(splashData)) {
            ad.callback.error("解析开屏数据失败");
            return;
        }

        SplashBean splashBean;
        try {
            splashBean = new Gson().fromJson(splashData, SplashBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.log("解析开屏数据失败");
            ad.callback.error("解析开屏数据失败");
            return;
        }

        adsId = splashBean.getData().getAdsId();
        isoUrl = splashBean.getData().getIsoUrl();
        adsUrl = splashBean.getData().getAdsUrl();
        isOpenWithWebView = splashBean.getData().getIsopenWeb();
        statisticsUrl = splashBean.getData().getStatisticsUrl();
        parameter = splashBean.getData().getParameter();
        isoPercent = splashBean.getData().getIsoPercent();

        // Set before the delegation checks, so a response routed to CSJ or GDT still counts as
        // having an ad.
        isHaveAd = true;
        jumpType = splashBean.getData().getJumpType();
        feedbackBut = splashBean.getData().getFeedbackBut();
        feedbackUrl = splashBean.getData().getFeedbackUrl();

        // 判断是否使用穿山甲 SDK
        if (1 == splashBean.getData().getIsCSJ()) {
            // CSJ wins over GDT when both flags are 1. The wrapper gets fl, ac and the caller's
            // callback, and the return skips the image, click and countdown setup below.
            new DdSdkCsjSplashAd().show(splashBean.getData().getCSJAdsTypeID(), splashBean.getData().getStatisticsUrl(), splashBean.getData().getParameter(), splashBean.getData().getIsoUrl(), splashBean.getData().getAdsId(), splashBean.getData().getIsoPercent(), ad.fl, ad.ac, ad.callback, () -> post(true));
            return;
        }

        // 判断是否使用广点通 SDK
        if (1 == splashBean.getData().getIsGDT()) {
            new DdSdkGdtSplashAd().show(splashBean.getData().getGDTAdsTypeID(), splashBean.getData().getStatisticsUrl(), splashBean.getData().getParameter(), splashBean.getData().getIsoUrl(), splashBean.getData().getAdsId(), splashBean.getData().getIsoPercent(), ad.fl, ad.ac, ad.callback, () -> post(true));
            return;
        }

        // The lambda holds on to splashBean, so its click flags persist across taps on the same
        // response.
        ad.iv.setOnClickListener(v -> {

            // The isClickAg flag on the bean makes AGUtil.addClick run at most once per response,
            // however often the image is tapped.
            if (!splashBean.getData().isClickAg()) {
                AGUtil.addClick(splashBean.getData().getAdvertTypeID(), splashBean.getData().getGameTypeID());
                splashBean.getData().setClickAg(true);
            }

            // dplink
            if (splashBean.getData().getPackageName() != null && splashBean.getData().getPackageName().length() > 0) {
                // DeepURL is copied to the clipboard before the launch attempt, so it stays there
                // whether or not the app opens.
                ToolsUtil.copyToClipBoard(splashBean.getData().getDeepURL(), ad.ac);
                boolean isOpened = ToolsUtil.openAppByPackageName(splashBean.getData().getPackageName(), ad.ac);
                if (!isOpened) {
                    checkIsShowDownloadDialog(splashBean, v);
                } else {
                    // After a successful launch, the splash is marked as not in the foreground, a
                    // timer is started, and countdown is cut to 1. The same three steps follow a
                    // finished APK download and both URL-opening branches in adClick.
                    ad.isOnForeground = false;
                    ad.startNewActivityTimer();
                    ad.countdown = 1;
                }
            } else {
                checkIsShowDownloadDialog(splashBean, v);
            }
        });

        // Only a CloseType of exactly "2" shows the skip button. Any other value shows the
        // countdown text instead.
        if (splashBean.getData().getCloseType().equals("2")) {
            ad.tvSkip.setVisibility(View.VISIBLE);
            ad.tvCountdown.setVisibility(View.GONE);
        } else {
            ad.tvSkip.setVisibility(View.GONE);
            ad.tvCountdown.setVisibility(View.VISIBLE);
        }

        try {
            // For example, CountDown "5" and TimeInterval "1" give 5. A non-numeric value leaves
            // ad.countdown as it was.
            ad.countdown = Integer.parseInt(splashBean.getData().getCountDown()) * Integer.parseInt(splashBean.getData().getTimeInterval());
        } catch (NumberFormatException ignored){
        }

        // Any "0" in IsadShow hides tvLogo. For example, "0" and "10" hide it, and "1" shows it.
        if (splashBean.getData().getIsadShow().contains("0")) {    // 显示关闭广告标识
            ad.tvLogo.setVisibility(View.GONE);
        } else {
            ad.tvLogo.setVisibility(View.VISIBLE);
        }

        // A null or empty image URL reports an error and returns, so ad.view is never added to fl.
        if (splashBean.getData().getImgUrl() == null || splashBean.getData().getImgUrl().length() <= 0) {
            ad.callback.error("开屏图片加载失败");
            return;
        }

        // All show reporting waits for a successful image load: AGUtil.addPv, reportShow,
        // reportQuality with "18", startCountdown and then callback.show. A failed load reports an
        // error instead, so none of these run.
        ImageUtil.load(ad.iv, splashBean.getData().getImgUrl(), new ImageUtil.ImageLoaderListener() {
            @Override
            public void onLoadFailed() {
                ad.callback.error("开屏图片加载失败");
            }

            @Override
            public void onLoadSuccess() {
                AGUtil.addPv(splashBean.getData().getAdvertTypeID(), splashBean.getData().getGameTypeID());
                DdSdkReportModel.reportShow(splashBean.getData().getStatisticsUrl(), splashBean.getData().getParameter());
                DdSdkReportModel.reportQuality(splashBean.getData().getIsoUrl(), "18", splashBean.getData().getIsoPercent(), ad.ac);
                ad.startCountdown();
                ad.callback.show();
            }
        });

        // The view is added right after the load request is issued, before either listener method
        // can have run.
        ad.fl.addView(ad.view);     // 添加 view

    }

    /**
     * 深度链接
     */
    private void deepLink(SplashBean splashBean) {
        // When IsKouLing is 1, the trimmed DeepURL goes to the clipboard and the package is
        // started. Otherwise DeepURL is opened as a scheme together with KouLingType. In both
        // modes, a blank DeepURL does nothing.
        if (1 == splashBean.getData().getIsKouLing()) {
            if (splashBean.getData().getDeepURL().trim().length() > 0) {  // 口令模式
                ToolsUtil.copyToClipBoard(splashBean.getData().getDeepURL().trim(), ad.ac);
                ToolsUtil.startApp(ad.ac, splashBean.getData().getPackageName());
            }
        } else if (splashBean.getData().getDeepURL().trim().length() > 0) {     // dplink 模式
            ToolsUtil.startAppWithScheme(ad.ac, splashBean.getData().getDeepURL(), splashBean.getData().getKouLingType());
        }
    }

    /**
     * Only an IsAppInfo of exactly "1" shows the dialog. Any other value goes straight to adClick.
     * ad.timer is cancelled, when set, before the dialog appears.
     */
    private void checkIsShowDownloadDialog(SplashBean splashBean, View v) {
        if (splashBean.getData().getIsAppInfo().equals("1")) {
            if (ad.timer != null) {
                ad.timer.cancel();
            }
            // Passes the app details, the quality URL with "18", the ad and material ids, and the
            // bean's earlier dialog choices, so the dialog can see whether cancel or download was
            // already pressed.
            DdSdkDownloadDialog.init(splashBean.getData().getIconImg(), splashBean.getData().getAppApkName(), splashBean.getData().getDeveloper(), splashBean.getData().getReleaseDate(), splashBean.getData().getApkVersion(), splashBean.getData().getPermissionUrl(), splashBean.getData().getPrivacyUrl(), splashBean.getData().getDetailUrl(), splashBean.getData().getIsoUrl(), "18", splashBean.getData().getAdsId(), splashBean.getData().getMID(), splashBean.getData().isClickDialogCancel(), splashBean.getData().isClickDialogDownload(), new DdSdkDownloadDialog.Next() {
                @Override
                public void download() {
                    // adClick runs first, and only then is the download flag stored on the bean.
                    adClick(splashBean, v);
                    splashBean.getData().setClickDialogDownload(true);
                    if (ad.timer != null) {
                        ad.timer.cancel();
                    }
                }

                @Override
                public void cancel() {
                    // Cancelling records the choice, stops the timer and asks the callback to
                    // finish the countdown, without opening anything.
                    splashBean.getData().setClickDialogCancel(true);
                    if (ad.timer != null) {
                        ad.timer.cancel();
                    }
                    ad.callback.finishCountdown();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }
            }).show(ad.ac.getFragmentManager(), "");
        } else {
            adClick(splashBean, v);
        }
    }

    private void adClick(SplashBean splashBean, View v) {
        if (splashBean.getData().getAdsUrl().contains("http://") || splashBean.getData().getAdsUrl().contains("https://")) {
            if (splashBean.getData().getAdsUrl().contains(".apk")) {
                // 直接下载
                ToastUtil.show("开始下载…");
                // Of the AppUpdater callbacks, only onFinish acts. Errors and cancellation leave
                // the splash state unchanged.
                new AppUpdater(ad.ac, splashBean.getData().getAdsUrl())
                        .setUpdateCallback(new UpdateCallback() {
                            @Override
                            public void onDownloading(boolean isDownloading) {

                            }

                            @Override
                            public void onStart(String url) {

                            }

                            @Override
                            public void onProgress(long progress, long total, boolean isChange) {
                            }

                            @Override
                            public void onFinish(File file) {
                                ad.isOnForeground = false;
                                ad.startNewActivityTimer();
                                ad.countdown = 1;
                            }

                            @Override
                            public void onError(Exception e) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }).start();

                // Only an IsOwnApk of exactly "1" registers the file name taken from the URL
                // together with the feedback URL.
                if (splashBean.getData().getIsOwnApk().equals("1")) {
                    OwnApkUtil.init(ToolsUtil.getDownloadUrlFileName(splashBean.getData().getAdsUrl()), splashBean.getData().getFeedbackUrl());
                }
                // The click is reported as soon as the download starts, not when it finishes.
                DdSdkReportModel.reportClick(splashBean.getData().getStatisticsUrl(), splashBean.getData().getParameter(), splashBean.getData().getIsoUrl(), "18", splashBean.getData().getAdsId(), v.getLeft(), v.getTop(), touchX, touchY, v.getWidth(), v.getHeight(), ad.ac);
                ad.callback.click();
            } else {
                // An IsopenWeb of exactly "0" uses the default browser, and any other value opens
                // WebViewAc with the URL in the "url" extra. Both branches run deepLink before
                // opening the page, so any clipboard copy or app launch comes first.
                if (splashBean.getData().getIsopenWeb().equals("0")) {
                    ad.isOnForeground = false;
                    ad.countdown = 1;
                    deepLink(splashBean);
                    ToolsUtil.openWithDefaultBrowser(splashBean.getData().getAdsUrl(), ad.ac);
                    DdSdkReportModel.reportClick(splashBean.getData().getStatisticsUrl(), splashBean.getData().getParameter(), splashBean.getData().getIsoUrl(), "18", splashBean.getData().getAdsId(), v.getLeft(), v.getTop(), touchX, touchY, v.getWidth(), v.getHeight(), ad.ac);
                    ad.startNewActivityTimer();
                    ad.callback.click();
                } else {  // 是否内置浏览器 打开
                    ad.isOnForeground = false;
                    ad.countdown = 1;
                    deepLink(splashBean);
                    ad.ac.startActivity(new Intent(ad.ac, WebViewAc.class).putExtra("url", splashBean.getData().getAdsUrl()));
                    DdSdkReportModel.reportClick(splashBean.getData().getStatisticsUrl(), splashBean.getData().getParameter(), splashBean.getData().getIsoUrl(), "18", splashBean.getData().getAdsId(), v.getLeft(), v.getTop(), touchX, touchY, v.getWidth(), v.getHeight(), ad.ac);
                    ad.startNewActivityTimer();
                    ad.callback.click();
                }
            }
        }
    }

    public interface OtherAdCallback{
        void adError();
    }

}
