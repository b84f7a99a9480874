/*
 * Fetches one interstitial ad from the server and either hands it to one of two other ad providers
 * or fills the shared dialog with it, wiring up the image, logo, feedback button and click
 * handling. post sends the request, handle parses the reply and picks the path, and a tap on the
 * image goes through checkIsShowDownloadDialog to adClick and deepLink. Results reach the host
 * through the static DdSdkInterAd.callback (show, click, error). touchX and touchY are not written
 * here; adClick only reads them when it reports a click.
 */
package com.bridelix.ddsdk.model;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.king.app.updater.AppUpdater;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.ad.DdSdkInterAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.InterBean;
import com.bridelix.ddsdk.csj.DdSdkCsjInterAd;
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog;
import com.bridelix.ddsdk.dialog.DdSdkInterDialog;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.gdt.DdSdkGdtInterAd;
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

/**
 * Holds no view of its own: every UI change goes through the DdSdkInterDialog passed in, and all
 * requests and dialogs use that dialog's activity.
 */
public class DdSdkInterDialogModel {

    /**
     * Lets the other ad providers reach back into this model: one method closes the interstitial
     * dialog, the other asks for a fallback ad.
     */
    public interface OtherInterCallback {
        void makeDdSdkInterDialogDismiss();

        void adError();
    }

    /**
     * Tap coordinates sent with each click report; they stay 0 unless set from outside this class.
     */
    public float touchX = 0;
    public float touchY = 0;
    public String statisticsUrl;
    public String parameter;
    public String isoUrl;
    public String adsId;
    /**
     * True while a reply is being shown by one of the other providers, and false once handle shows
     * the ad in this dialog.
     */
    public boolean isOtherAd = false;

    private final DdSdkInterDialog dialog;

    public DdSdkInterDialogModel(DdSdkInterDialog dialog) {
        this.dialog = dialog;
        // post, handle and every click path read dialog.ac, so the activity is cached once here.
        this.dialog.ac = dialog.getActivity();
    }

    /**
     * isSecondAd only changes the ClientInfo payload; it is true when a provider's adError asks
     * for a fallback ad after its own failure.
     */
    public void post(boolean isSecondAd){
        // The same timestamp string is sent as CurrentTime and folded into CheckKey, so the two
        // always match within one request.
        final String time = System.currentTimeMillis() + "";
        String clientBeanStr;
        if (isSecondAd) {
            clientBeanStr = ClientBeanUtil.getClientInfoWithSecondAd(dialog.ac);
        } else {
            clientBeanStr = ClientBeanUtil.getClientInfo(dialog.ac);
        }
        OkGo.<String>post(NetRequest.banner)
            .params("UserID", DdSdkHelper.userId)
            .params("AppID", DdSdkHelper.appId)
            .params("ShowType", 1)
            .params("CurrentTime", time)
            .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + time))
            .params("WidthPixels", ToolsUtil.getWidth(dialog.ac))
            .params("HeightPixels", ToolsUtil.getHeight(dialog.ac))
            .params("System", 0)
            .params("NetState", ToolsUtil.getNetWorkType(dialog.ac))
            .params("BundleIdentifier", dialog.ac.getPackageName())
            .params("is_s", 1)
            .params("is_android", 1)
            .params("IsIphonex", 0)
            .params("AppName", ToolsUtil.getAppName(dialog.ac))
            .params("SDKVersion", DdSdkHelper.version)
            .params("ClientInfo", clientBeanStr)
            .execute(new StringCallback() {
                // OkGo delivers the body here; handle decides whether this is an ad or an error.
                @Override
                public void onSuccess(Response<String> response) {
                    handle(response.body());
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.log("请求网络失败");
                    // A failed request reports the error but leaves the dialog as it is.
                    DdSdkInterAd.callback.error("请求网络失败");
                }
            });
    }

    /**
     * Parses the reply and takes exactly one path: IsCSJ equal to 1 wins, then IsGDT equal to 1,
     * and otherwise the ad is shown in this dialog. A failed check or parse reports an error and
     * stops.
     */
    private void handle(String json) {
        if (!CheckBeanUtil.check(json)) {
            DdSdkInterAd.callback.error("解析插屏数据失败");
            return;
        }
        InterBean bean;
        try {
            bean = new Gson().fromJson(json, InterBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.log("插屏数据解析失败");
            DdSdkInterAd.callback.error("解析插屏数据失败");
            return;
        }
        // These are copied before the branch, so they hold the latest reply whichever path is
        // taken.
        statisticsUrl = bean.getData().getStatisticsUrl();
        parameter = bean.getData().getParameter();
        isoUrl = bean.getData().getIsoUrl();
        adsId = bean.getData().getAdsId();
        if (1 == bean.getData().getIsCSJ()) {
            isOtherAd = true;
            new DdSdkCsjInterAd().show(
                bean.getData().getCSJAdsTypeID(),
                bean.getData().getStatisticsUrl(),
                bean.getData().getParameter(),
                bean.getData().getIsoUrl(),
                bean.getData().getAdsId(),
                bean.getData().getIsoPercent(),
                dialog.ac,
                DdSdkInterAd.callback,
                new OtherInterCallback() {
                    @Override
                    public void makeDdSdkInterDialogDismiss() {
                        dialog.dismiss();
                    }

                    @Override
                    public void adError() {
                        // A provider failure makes a new request with isSecondAd set, and that
                        // reply goes through handle again.
                        post(true);
                    }
                });
            return;
        }
        if (1 == bean.getData().getIsGDT()) {
            isOtherAd = true;
            new DdSdkGdtInterAd().show(
                bean.getData().getGDTAdsTypeID(),
                bean.getData().getStatisticsUrl(),
                bean.getData().getParameter(),
                bean.getData().getIsoUrl(),
                bean.getData().getAdsId(),
                bean.getData().getIsoPercent(),
                dialog.ac,
                DdSdkInterAd.callback,
                new OtherInterCallback() {
                    @Override
                    public void makeDdSdkInterDialogDismiss() {
                        dialog.dismiss();
                    }

                    @Override
                    public void adError() {
                        post(true);
                    }
                });
            return;
        }
        isOtherAd = false;
        // The layout is made visible and the click listener is attached before the image URL is
        // checked, so both stay in place even when the image later fails.
        dialog.ly.setVisibility(View.VISIBLE);

        //意见反馈
        if (bean.getData().getJumpType() == 0) {
            // The button shows only when JumpType is 0 and FeedbackBut is 1; tapping it opens the
            // report dialog and hides the button, so it can be used once per shown ad.
            if (1 == bean.getData().getFeedbackBut()) {
                dialog.tvFeedback.setVisibility(View.VISIBLE);
                dialog.tvFeedback.setOnClickListener(view -> {
                    DdSdkReportDialog.init(bean.getData().getFeedbackUrl())
                        .show(dialog.ac.getFragmentManager(), "");
                    dialog.tvFeedback.setVisibility(View.GONE);
                });
            }
        }

        // This is a substring test, so "0", "10" and "01" all hide the logo, and only a value with
        // no 0 shows it.
        if (bean.getData().getIsadShow().contains("0")) {
            dialog.tvLogo.setVisibility(View.GONE);
        } else {
            dialog.tvLogo.setVisibility(View.VISIBLE);
        }

        dialog.iv.setOnClickListener(view -> {
            // The click flag lives on the bean, so AGUtil.addClick runs only for the first tap on
            // this ad, however many taps follow.
            if (!bean.getData().isClickAg()) {
                AGUtil.addClick(bean.getData().getAdvertTypeID(), bean.getData().getGameTypeID());
                bean.getData().setClickAg(true);
            }
            // With a package name, the deep URL is copied to the clipboard and the app is opened
            // directly; only if that fails, or there is no package name, does the tap fall through
            // to the download or landing path.
            if (bean.getData().getPackageName() != null && bean.getData().getPackageName().length() > 0) {
                ToolsUtil.copyToClipBoard(bean.getData().getDeepURL(),dialog.ac);
                boolean openApp = ToolsUtil.openAppByPackageName(bean.getData().getPackageName(),dialog.ac);
                if (!openApp) {
                    checkIsShowDownloadDialog(bean);
                }
            } else {
                checkIsShowDownloadDialog(bean);
            }
        });
        // A null or empty image URL is reported as an image failure, and no impression is counted.
        if (bean.getData().getImgUrl() == null || bean.getData().getImgUrl().length() <= 0) {
            DdSdkInterAd.callback.error("插屏图片加载失败");
            return;
        }
        ImageUtil.load(dialog.iv, bean.getData().getImgUrl(), new ImageUtil.ImageLoaderListener() {
            @Override
            public void onLoadSuccess() {
                // The view and quality reports and callback.show fire only after the image has
                // loaded, so an ad whose image fails is never counted as shown.
                AGUtil.addPv(bean.getData().getAdvertTypeID(), bean.getData().getGameTypeID());
                DdSdkReportModel.reportShow(bean.getData().getStatisticsUrl(), bean.getData().getParameter());
                DdSdkReportModel.reportQuality(bean.getData().getIsoUrl(), "16", bean.getData().getIsoPercent(), dialog.ac);
                DdSdkInterAd.callback.show();
            }

            @Override
            public void onLoadFailed() {
                DdSdkInterAd.callback.error("插屏图片加载失败");
            }
        });
    }

    /**
     * Runs before the landing page opens. When IsKouLing is 1, the trimmed deep URL is copied and
     * the app is started by package name; otherwise the untrimmed URL is used as a scheme together
     * with KouLingType. A deep URL that is blank after trimming does nothing.
     */
    private void deepLink(InterBean bean) {
        if (1 == bean.getData().getIsKouLing()) {
            if (bean.getData().getDeepURL().trim().length() > 0) {
                ToolsUtil.copyToClipBoard(bean.getData().getDeepURL().trim(),dialog.ac);
                ToolsUtil.startApp(dialog.ac, bean.getData().getPackageName());
            }
        } else {
            if (bean.getData().getDeepURL().trim().length() > 0) {
                ToolsUtil.startAppWithScheme(dialog.ac, bean.getData().getDeepURL(), bean.getData().getKouLingType());
            }
        }
    }

    /**
     * IsAppInfo "1" first shows the app details dialog and calls adClick only when download is
     * chosen; any other value calls adClick at once.
     */
    private void checkIsShowDownloadDialog(InterBean bean) {
        if (bean.getData().getIsAppInfo().equals("1")) {
            DdSdkDownloadDialog.init(bean.getData().getIconImg(),
                bean.getData().getAppApkName(),
                bean.getData().getDeveloper(),
                bean.getData().getReleaseDate(),
                bean.getData().getApkVersion(),
                bean.getData().getPermissionUrl(),
                bean.getData().getPrivacyUrl(),
                bean.getData().getDetailUrl(),
                bean.getData().getIsoUrl(),
                "16", bean.getData().getAdsId(),
                bean.getData().getMID(),
                bean.getData().isClickDialogCancel(),
                bean.getData().isClickDialogDownload(),
                new DdSdkDownloadDialog.Next() {
                    @Override
                    public void download() {
                        adClick(bean, dialog.iv);
                        // Recorded on the bean, so a later tap on the same ad passes the updated
                        // flag to the next dialog.
                        bean.getData().setClickDialogDownload(true);
                    }

                    @Override
                    public void cancel() {
                        bean.getData().setClickDialogCancel(true);
                    }

                    // Next is also Parcelable; these two methods only satisfy that, and no state
                    // is written to the parcel.
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int flags) {

                    }
                }).show(dialog.ac.getFragmentManager(), "");
        } else {
            adClick(bean, dialog.iv);
        }
    }

    private void adClick(InterBean bean, View v) {
        if (bean.getData().getAdsUrl().contains("http://") || bean.getData().getAdsUrl().contains("https://")) {
            if (bean.getData().getAdsUrl().contains(".apk")) {
                ToastUtil.show("开始下载…");
                new AppUpdater(dialog.ac, bean.getData().getAdsUrl()).start();
                // For an IsOwnApk of "1", the file name taken from the download URL is registered
                // with the feedback URL through OwnApkUtil.
                if (bean.getData().getIsOwnApk().equals("1")) {
                    OwnApkUtil.init(ToolsUtil.getDownloadUrlFileName(bean.getData().getAdsUrl()), bean.getData().getFeedbackUrl());
                }
                DdSdkReportModel.reportClick(bean.getData().getStatisticsUrl(), bean.getData().getParameter(), bean.getData().getIsoUrl(), "16", bean.getData().getAdsId(), v.getLeft(), v.getTop(), touchX, touchY, v.getWidth(), v.getHeight(),dialog.ac);
                DdSdkInterAd.callback.click();
            } else {
                if (bean.getData().getIsopenWeb().equals("0")) {//跳默认浏览器
                    deepLink(bean);
                    ToolsUtil.openWithDefaultBrowser(bean.getData().getAdsUrl(),dialog.ac);
                    DdSdkReportModel.reportClick(bean.getData().getStatisticsUrl(), bean.getData().getParameter(), bean.getData().getIsoUrl(), "16", bean.getData().getAdsId(), v.getLeft(), v.getTop(), touchX, touchY, v.getWidth(), v.getHeight(),dialog.ac);
                    DdSdkInterAd.callback.click();
                } else {//跳WebView
                    deepLink(bean);
                    dialog.ac.startActivity(new Intent(dialog.ac, WebViewAc.class).putExtra("url", bean.getData().getAdsUrl()));
                    DdSdkReportModel.reportClick(bean.getData().getStatisticsUrl(), bean.getData().getParameter(), bean.getData().getIsoUrl(), "16", bean.getData().getAdsId(), v.getLeft(), v.getTop(), touchX, touchY, v.getWidth(), v.getHeight(),dialog.ac);
                    DdSdkInterAd.callback.click();
                }
            }
        }
    }
}
