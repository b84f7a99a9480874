/*
 * Requests one flow-video ad from NetRequest.flowVideo, parses the JSON reply into FlowVideoBean
 * and derives the countdown length. It then hands the ad to the csj handler or the gdt handler, or
 * else to ad.setView(). post starts the chain and handle runs inside the OkGo callback, so bean
 * stays null until a reply has been parsed. deepLink and startCountdown read bean or replace
 * timer, so they belong after a successful handle. The flags and touch fields are public so other
 * classes can read and set them.
 */
package com.bridelix.ddsdk.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.ad.DdSdkPreVideoAd;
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

import java.util.Timer;
import java.util.TimerTask;

/**
 * 信息流视频业务主Model
 */

public class DdSdkPreVideoModel {

    /**
     * Owning ad object; it supplies the Activity (ac) used for device queries and launches, and
     * the callback that receives every error here.
     */
    private final DdSdkPreVideoAd ad; //主界面
    /**
     * Null until handle parses a reply; a later failed parse leaves the previous value in place.
     */
    public FlowVideoBean bean;

    public float touchX = 0;
    public float touchY = 0;

    public boolean isGoToWebViewForVideoFailed = false; //广点通用 网页打开视频失败

    public boolean isReportShow = false; //是否上报过展示

    public boolean isPlayOk = false; //是否播放成功
    public boolean isReport = false;//上报

    /**
     * Seconds shown before close; keeps 5, or its last value, when handle cannot parse the two
     * numeric fields.
     */
    public int countdown = 5;
    /**
     * Replaced on each startCountdown call after the old one is cancelled, so at most one tick
     * schedule runs through this field.
     */
    public Timer timer;

    public DdSdkPreVideoModel(DdSdkPreVideoAd ad){
        this.ad = ad;
    }

    /**
     * isSecondAd is true only for the retry that the csj/gdt fallback lambdas in handle trigger;
     * it selects the second-ad variant of the client info.
     */
    public void post(boolean isSecondAd) {
        // One timestamp feeds both CurrentTime and the CheckKey input, so the server can rebuild
        // the same hash from the posted fields.
        String currentTime = System.currentTimeMillis()+"";
        String  clientInfo;
        if (isSecondAd){
            clientInfo = ClientBeanUtil.getClientInfoWithSecondAd(ad.ac);
        }else{
            clientInfo = ClientBeanUtil.getClientInfo(ad.ac);
        }

        // AdsNumber 1 and ShowType 1 ask for a single ad, and System 0 with is_android 1 marks the
        // client platform.
        OkGo.<String>post(NetRequest.flowVideo)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", currentTime)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + currentTime))
                .params("WidthPixels", ToolsUtil.getWidth(ad.ac))
                .params("HeightPixels", ToolsUtil.getHeight(ad.ac))
                .params("System",0)
                .params("NetState", ToolsUtil.getNetWorkType(ad.ac))
                .params("BundleIdentifier",ad.ac.getPackageName())
                .params("is_s", 1)
                .params("is_android",1)
                .params("IsIphonex", 0)
                .params("AppName", ToolsUtil.getAppName(ad.ac))
                .params("SDKVersion", DdSdkHelper.version)
                .params("ClientInfo", clientInfo)
                .params("AdsNumber",1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        handle(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtil.log("请求网络失败");
                        // A network failure is passed straight to the callback; no retry is made.
                        ad.callback.error("请求网络失败");
                    }
                });

    }

    /**
     * 解析返回数据并分发到对应广告
     */
    private void handle(String body) {
         //判断是否成功
        if (!CheckBeanUtil.check(body)){
            // Bodies rejected by CheckBeanUtil never reach Gson.
            ad.callback.error("解析信息流视频数据失败");
            return;
        }
        //解析数据
        try {
            bean = new Gson().fromJson(body, FlowVideoBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.log("信息数据解析失败");
            ad.callback.error("解析信息流视频数据失败");
            return;
        }

        //计算倒计时时长
        try {
            // Countdown is CountDown times TimeInterval, e.g. "3" and "5" give 15; if either
            // string is not an integer, the old value stays.
            countdown = Integer.parseInt(bean.getData().getCountDown()) * Integer.parseInt(bean.getData().getTimeInterval());
        }catch (NumberFormatException ignore){
        }

        //csj
        if (1 == bean.getData().getIsCSJ()){

            // csj is checked first, so a reply with both flags at 1 goes here; the lambda lets
            // that handler fall back to a fresh post(true).
            new DdSdkCsjFlowVideoAd().show(bean.getData().getCSJAdsTypeID(),
                    bean.getData().getStatisticsUrl(),
                    bean.getData().getParameter(),
                    bean.getData().getIsoUrl(),
                    bean.getData().getAdsId(),
                    bean.getData().getIsoPercent(),
                    ad.ac, ad.callback, bean, () -> post(true));
            // Returning keeps exactly one display path per reply.
            return;
        }

        //gdt
        if (1 == bean.getData().getIsGDT()){
            new DdSdkGdtFlowVideoAd().show(bean.getData().getGDTAdsTypeID(),
                    bean.getData().getStatisticsUrl(),
                    bean.getData().getParameter(),
                    bean.getData().getIsoUrl(),
                    bean.getData().getAdsId(),
                    bean.getData().getIsoPercent(),
                    ad.ac, ad.callback, bean, () -> post(true));
            return;
        }

        //sdk
        ad.setView();

    }

    /**
     * 打开深度链接或口令
     */
    public void deepLink(){

        // When IsKouLing is 1, the trimmed DeepURL is copied to the clipboard and the app named by
        // PackageName is opened; otherwise the untrimmed DeepURL is opened as a scheme; a blank
        // DeepURL does nothing.
        if (1 == bean.getData().getIsKouLing()){
            if (bean.getData().getDeepURL().trim().length() > 0){
                ToolsUtil.copyToClipBoard(bean.getData().getDeepURL().trim(), ad.ac);
                ToolsUtil.startApp(ad.ac, bean.getData().getPackageName());
            }
        }else{
            if (bean.getData().getDeepURL().trim().length() > 0){
                ToolsUtil.startAppWithScheme(ad.ac, bean.getData().getDeepURL(), bean.getData().getKouLingType());
            }
        }
    }

    /**
     * 开启倒计时定时器
     */
    public void startCountdown() {

        // Cancelling first stops an earlier schedule from ticking alongside the new one.
        if (timer != null){
            timer.cancel();
        }

        timer = new Timer();
        // First tick after 1000 ms, then every 1000 ms on the Timer thread; each tick hops to the
        // UI thread through runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ad.ac.runOnUiThread(() -> {
                });
            }
        }, 1000, 1000);
    }

    /**
     * Single no-argument method, so a lambda such as () -> post(true) fits it.
     */
    public interface OtherAdCallback{
        void adError();
    }

}
