/*
 * Requests a feed video ad and routes it the same way the feed model does, with two differences.
 * The answer holds one data object, not a list, and ShowType is always 1. handle stores the parsed
 * FlowVideoBean in the public bean field. CSJ takes priority over GDT, and each is given
 * post(true) as its fallback. If neither flag is set, ad.setView builds the native view. deepLink
 * reads bean, so it works only after handle has parsed an answer.
 */
package com.bridelix.ddsdk.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.FlowVideoBean;
import com.bridelix.ddsdk.csj.DdSdkCsjFlowVideoAd;
import com.bridelix.ddsdk.gdt.DdSdkGdtFlowVideoAd;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

public class DdSdkFlowVideoModel {
    private static final String TAG = "DdSdkLog";
    private final DdSdkFlowVideoAd ad;
    public float touchX = 0;
    public float touchY = 0;
    /**
     * This field is written only by handle. If a later parse fails, it keeps the previous answer.
     */
    public FlowVideoBean bean;
    public boolean isGoToWebViewForVideoFailed = false;
    public boolean isReport = false;

    public DdSdkFlowVideoModel(DdSdkFlowVideoAd ad) {
        this.ad = ad;
    }

    public void post(boolean isOpenSecondAd) {
        String currentTime = System.currentTimeMillis() + "";
        String clientInfo = isOpenSecondAd ? ClientBeanUtil.getClientInfoWithSecondAd(ad.ac) : ClientBeanUtil.getClientInfo(ad.ac);
        OkGo.<String>post(NetRequest.flowVideo)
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
                .params("AdsNumber", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        handle(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtil.log("请求网络失败");
                        ad.callback.error("请求网络失败");
                    }
                });
    }

    private void handle(String body) {

        if (!CheckBeanUtil.check(body)) {
            ad.callback.error("解析信息流视频数据失败");
            return;
        }

        try {
            // The result goes straight into the field, and deepLink reads that field later.
            bean = new Gson().fromJson(body, FlowVideoBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.log("信息数据解析失败");
            ad.callback.error("解析信息流视频数据失败");
            return;
        }
        // There is no empty check, because getData returns one object rather than a list.
        if (1 == bean.getData().getIsCSJ()) {
            new DdSdkCsjFlowVideoAd().show(bean.getData().getCSJAdsTypeID(), bean.getData().getStatisticsUrl(), bean.getData().getParameter(), bean.getData().getIsoUrl(), bean.getData().getAdsId(), bean.getData().getIsoPercent(), ad.ac, ad.callback, bean, () -> post(true));
            return;
        } else if (1 == bean.getData().getIsGDT()) {
            new DdSdkGdtFlowVideoAd().show(bean.getData().getGDTAdsTypeID(), bean.getData().getStatisticsUrl(), bean.getData().getParameter(), bean.getData().getIsoUrl(), bean.getData().getAdsId(), bean.getData().getIsoPercent(), ad.ac, ad.callback, bean, () -> post(true));
            return;
        }

        // This is the native path, taken when neither IsCSJ nor IsGDT is 1.
        ad.setView();
    }

    /**
     * 唤端
     */
    public void deepLink() {
        // This follows the same rules as the feed model's deepLink, but applies them to the stored
        // bean instead of a passed item.
        if (1 == bean.getData().getIsKouLing()) {
            if (bean.getData().getDeepURL().trim().length() > 0) {
                ToolsUtil.copyToClipBoard(bean.getData().getDeepURL().trim(), ad.ac);
                ToolsUtil.startApp(ad.ac, bean.getData().getPackageName());
            }
        } else {
            if (bean.getData().getDeepURL().trim().length() > 0) {
                ToolsUtil.startAppWithScheme(ad.ac, bean.getData().getDeepURL(), bean.getData().getKouLingType());
            }
        }
    }

    public interface OtherAdCallback {
        void adError();
    }
}
