/*
 * Requests feed ads from the server and turns the answer into a view for the host through
 * ad.callback. post sends a signed form POST through OkGo and passes the body to handle. handle
 * checks and parses it into FlowBean, then reports an error or produces a view. A single CSJ or
 * GDT item is handed to that SDK's renderer inside an inflated wrapper, and the wrapper goes
 * straight to getFlowView. Otherwise ad's native view is built and filled from item 0 by ad.type.
 * The renderers get post(true) as their fallback, so a failed third-party ad triggers a new
 * request. deepLink opens the advertiser's app for an item.
 */
package com.bridelix.ddsdk.model;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.ad.DdSdkFlowAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.FlowBean;
import com.bridelix.ddsdk.csj.DdSdkCsjBannerAd;
import com.bridelix.ddsdk.csj.DdSdkCsjFlowAd;
import com.bridelix.ddsdk.gdt.DdSdkGdtFlowAd;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

public class DdSdkFlowAdModel {
    private static final String TAG = "DdSdkLog";
    /**
     * Holds the activity, type, callback and native view shared by every step here.
     */
    private final DdSdkFlowAd ad;
    public float touchX =0, touchY = 0;

    public DdSdkFlowAdModel(DdSdkFlowAd ad) {
        this.ad = ad;
    }

    /**
     * isOpenSecondAd picks the client info variant. The value true comes from the third-party
     * fallback lambdas in handle.
     */
    public void post(boolean isOpenSecondAd) {
        // The millisecond timestamp is sent as CurrentTime and is also part of the CheckKey input,
        // so each request is signed differently.
        String currentTime = System.currentTimeMillis() + "";
        String clientInfo = isOpenSecondAd ? ClientBeanUtil.getClientInfoWithSecondAd(ad.ac) : ClientBeanUtil.getClientInfo(ad.ac);
        OkGo.<String>post(NetRequest.flow)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", ad.type)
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
                        // The error message set here is the same one the video model uses, so the
                        // host cannot tell the two apart by text.
                        super.onError(response);
                        LogUtil.log("请求网络失败");
                        ad.callback.error("请求网络失败");
                    }
                });
    }

    private void handle(String body) {

        // CheckBeanUtil gates the body before Gson, and a failed check ends with an error.
        if (!CheckBeanUtil.check(body)) {
            ad.callback.error("解析信息流数据失败");
            return;
        }

        FlowBean bean;
        try {
            // A body that passes the check but does not fit FlowBean throws JsonSyntaxException.
            // That reaches the host as the same parse error.
            bean = new Gson().fromJson(body, FlowBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.log("解析信息流数据失败");
            ad.callback.error("解析信息流数据失败");
            return;
        }

        // An answer with no ad is an error for the host; the ad is delegated to CSJ or GDT only when
        // exactly one item comes back, and any other count falls through to native rendering of item 0.
        if (bean.getData().isEmpty()) {
            ad.callback.error("信息流无广告");
            return;
        }
        // CSJ is tested before GDT, so an item with both flags set to 1 goes to CSJ.
        if (1 == bean.getData().size() && 1 == bean.getData().get(0).getIsCSJ()) {
            // Type 9 uses the CSJ banner renderer, and every other type uses the CSJ feed
            // renderer.
            if (9 == ad.type) {
                View recyclerViewHeader = LayoutInflater.from(ad.ac).inflate(R.layout.item_flow_other, null);
                FrameLayout fl = recyclerViewHeader.findViewById(R.id.fl);
                // The lambda post(true) is the renderer's fallback. It starts a full new request
                // with the second-ad client info.
                new DdSdkCsjBannerAd().show(bean.getData().get(0).getCSJAdsTypeID(), bean.getData().get(0).getStatisticsUrl(), bean.getData().get(0).getParameter(), bean.getData().get(0).getIsoUrl(), bean.getData().get(0).getAdsId(), bean.getData().get(0).getIsoPercent(), fl, ad.ac, ad.callback, bean, () -> post(true));
                // The wrapper goes to the host right away, before the third-party ad has rendered
                // into its fl.
                ad.callback.getFlowView(recyclerViewHeader);
            } else {
                View recyclerViewHeader = LayoutInflater.from(ad.ac).inflate(R.layout.item_flow_other, null);
                FrameLayout fl = recyclerViewHeader.findViewById(R.id.fl);
                new DdSdkCsjFlowAd().show(bean.getData().get(0).getCSJAdsTypeID(), bean.getData().get(0).getStatisticsUrl(), bean.getData().get(0).getParameter(), bean.getData().get(0).getIsoUrl(), bean.getData().get(0).getAdsId(), bean.getData().get(0).getIsoPercent(), fl, ad.ac, ad.callback, bean, () -> post(true));
                ad.callback.getFlowView(recyclerViewHeader);
            }
            return;
        } else if (1 == bean.getData().size() && 1 == bean.getData().get(0).getIsGDT()) {
            View recyclerViewHeader = LayoutInflater.from(ad.ac).inflate(R.layout.item_flow_other, null);
            FrameLayout fl = recyclerViewHeader.findViewById(R.id.fl);
            new DdSdkGdtFlowAd().show(bean.getData().get(0).getGDTAdsTypeID(), bean.getData().get(0).getStatisticsUrl(), bean.getData().get(0).getParameter(), bean.getData().get(0).getIsoUrl(), bean.getData().get(0).getAdsId(), bean.getData().get(0).getIsoPercent(), fl, ad.ac, ad.callback, bean, () -> post(true));
            ad.callback.getFlowView(recyclerViewHeader);
            return;
        }

        // For native ads, only types 1, 3, 4, 6 and 9 are populated. Other types still get the
        // created view, left empty.
        ad.createView();
        if (1 == ad.type) {
            ad.setFlowType1Data(bean.getData().get(0));
        } else if (4 == ad.type) {
            ad.setFlowType4Data(bean.getData().get(0));
        } else if (6 == ad.type) {
            ad.setFlowType6Data(bean.getData().get(0));
        } else if (3 == ad.type) {
            ad.setFlowType3Data(bean.getData().get(0));
        } else if (9 == ad.type) {
            ad.setFlowType9Data(bean.getData().get(0));
        }

        // ad.view is handed over even when ad.type matched none of the setters.
        ad.callback.getFlowView(ad.view);
    }

    /**
     * 唤端
     *
     * @param item 广告数据
     */
    public void deepLink(FlowBean.DataDTO item) {
        // When IsKouLing is 1, the trimmed DeepURL is copied to the clipboard and the app with
        // PackageName is launched. Otherwise DeepURL is opened as a scheme with KouLingType. A
        // blank DeepURL does nothing in either branch.
        if (1 == item.getIsKouLing()) {
            if (item.getDeepURL().trim().length() > 0) {
                ToolsUtil.copyToClipBoard(item.getDeepURL().trim(), ad.ac);
                ToolsUtil.startApp(ad.ac, item.getPackageName());
            }
        } else {
            if (item.getDeepURL().trim().length() > 0) {
                ToolsUtil.startAppWithScheme(ad.ac, item.getDeepURL(), item.getKouLingType());
            }
        }
    }

    /**
     * A single-method hook for reporting a failed third-party ad.
     */
    public interface OtherAdCallback {
        void adError();
    }
}
