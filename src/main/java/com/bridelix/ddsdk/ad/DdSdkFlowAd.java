/*
 * Controller for one feed ad. getFlowViews stores the activity, slot type and callback, then
 * creates a DdSdkFlowAdModel and starts its request. createView inflates the layout that matches
 * type into the shared view field, and the matching setFlowTypeNData fills it from a
 * FlowBean.DataDTO, so createView must run before the setter. Each setter wires setOnAdClick and
 * setShowReport. A click records the touch point, tries to open an installed app, may show a
 * download dialog, and then downloads the APK or opens the URL. Flags kept on the DataDTO make the
 * AG click count and the click report happen once per ad object.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.app.updater.AppUpdater;
import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.bean.FlowBean;
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.model.DdSdkFlowAdModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.OwnApkUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 信息流广告 Controller
 */
public class DdSdkFlowAd
{
    /**
     * 填充信息流广告类型
     */
    public int type = 1;

    /**
     * 广告页面 Activity
     */
    public Activity ac;

    /**
     * Receives show() on the UI thread once the ad has been seen on screen.
     */
    public FlowCallback callback;
    /**
     * Holds the one ad view. Each createView call replaces it, and the setters look up their child
     * views in it.
     */
    public View view;
    /**
     * A new model is made on each getFlowViews call. Its touchX/touchY are written on ACTION_DOWN
     * and read when a click is reported.
     */
    private DdSdkFlowAdModel model;

    /**
     * 获取广告数据
     *
     * @param ac       Activity
     * @param type     广告位
     * @param callback FlowCallback
     */
    // 请求信息流
    public void getFlowViews(final Activity ac, int type, FlowCallback callback)
    {
        model = new DdSdkFlowAdModel(this);

        // These are assigned before model.post, so the request and anything it triggers can read
        // the callback, activity and type.
        this.callback = callback;
        this.ac = ac;
        this.type = type;

        model.post(false);
    }

    /**
     * 根据 Bean 类型进行创建对应的 View
     */
    public void createView()
    {
        // The slot type picks the layout: 1, 4, 6, 3 or 9 each have their own. Any other value,
        // such as 2, gets a plain TextView with an error message instead.
        if (1 == type)
            view = LayoutInflater.from(ac).inflate(R.layout.item_flow_1, null);
        else if (4 == type)
            view = LayoutInflater.from(ac).inflate(R.layout.item_flow_4, null);
        else if (6 == type)
            view = LayoutInflater.from(ac).inflate(R.layout.item_flow_6, null);
        else if (3 == type)
            view = LayoutInflater.from(ac).inflate(R.layout.item_flow_3, null);
        else if (9 == type)
            view = LayoutInflater.from(ac).inflate(R.layout.item_flow_9, null);
        else
        {
            TextView tv = new TextView(ac);
            tv.setText("信息流类型设置错误");
            view = tv;
        }
    }

    /**
     * 根据广告位信息填充信息流广告的图片信息
     */
    public void setFlowType1Data(FlowBean.DataDTO data)
    {
        SimpleDraweeView iv = view.findViewById(R.id.iv);
        ImageView ivLogo = view.findViewById(R.id.ivLogo);
        ImageView ivReport = view.findViewById(R.id.ivReport);
        SimpleDraweeView ivIcon = view.findViewById(R.id.ivIcon);

        // The report icon is made visible only when the jump type is 0 and the feedback button
        // flag is 1. Otherwise it keeps its layout visibility.
        if (data.getJumpType() == 0 && 1 == data.getFeedbackBut())
            ivReport.setVisibility(View.VISIBLE);

        // Tapping report opens the feedback dialog and hides the icon, so this view offers the
        // dialog only once.
        ivReport.setOnClickListener(view ->
        {
            DdSdkReportDialog.init(data.getFeedbackUrl()).show(ac.getFragmentManager(), "");
            ivReport.setVisibility(View.GONE);
        });

        ImageUtil.load(iv, data.getImgUrl(), null);

        // If the icon image fails to load, the bundled logo is shown in its place.
        ImageUtil.load(ivIcon, data.getIconImg(), new ImageUtil.ImageLoaderListener()
        {
            @Override
            public void onLoadSuccess()
            {
            }

            @Override
            public void onLoadFailed()
            {
                ImageUtil.loadMipmap(ivIcon, R.mipmap.ic_logo);
            }
        });
        ((TextView) this.view.findViewById(R.id.tv1)).setText(data.getTitle());
        ((TextView) this.view.findViewById(R.id.tv2)).setText(data.getAdsName());

        //如果是0就把logo隐藏
        if (data.getIsadShow().contains("0"))
            ivLogo.setVisibility(View.GONE);
        else
            ivLogo.setVisibility(View.VISIBLE);

        // 设置点击广告
        setOnAdClick(data, view);

        setShowReport(data, view);
    }

    /**
     * 根据广告位信息填充信息流广告的图片信息
     */
    public void setFlowType4Data(FlowBean.DataDTO data)
    {
        SimpleDraweeView iv = view.findViewById(R.id.iv);
        ImageUtil.load(iv, data.getImgUrl(), null);

        ((TextView) view.findViewById(R.id.tv1)).setText(data.getTitle());

        // 设置点击广告
        setOnAdClick(data, view);
        setShowReport(data, view);
    }

    /**
     * 根据广告位信息填充信息流广告的图片信息
     */
    public void setFlowType6Data(FlowBean.DataDTO data)
    {
        SimpleDraweeView iv = view.findViewById(R.id.iv);
        ImageUtil.load(iv, data.getImgUrl(), null);

        ((TextView) view.findViewById(R.id.tv1)).setText(data.getTitle());

        // 设置点击广告
        setOnAdClick(data, view);
        setShowReport(data, view);
    }

    /**
     * 根据广告位信息填充信息流广告的图片信息
     */
    public void setFlowType3Data(FlowBean.DataDTO data)
    {
        SimpleDraweeView iv = view.findViewById(R.id.iv);
        ImageUtil.load(iv, data.getImgUrl(), null);

        ((TextView) view.findViewById(R.id.tv1)).setText(data.getAdsName());
        ((TextView) view.findViewById(R.id.tv2)).setText(data.getTitle());

        // 设置点击广告
        setOnAdClick(data, view);
        setShowReport(data, view);
    }

    /**
     * 根据广告位信息填充信息流广告的图片信息
     */
    public void setFlowType9Data(FlowBean.DataDTO data)
    {
        SimpleDraweeView iv = view.findViewById(R.id.iv);
        ImageUtil.load(iv, data.getImgUrl(), null);

        // 设置点击广告
        setOnAdClick(data, view);
        setShowReport(data, view);
    }

    /**
     * 添加点击事件，包括 AG 数据上报以及广告点击行为
     * * 触控逻辑：<p>
     * * 如果 package_name 不为空并且安装对应 app 那么优先打开 app<p>
     */
    private void setOnAdClick(final FlowBean.DataDTO data, View view)
    {
        // Saves the touch-down point, which is relative to this view, for the click report.
        // Returning false lets the event carry on, so the click listener below still fires.
        view.setOnTouchListener((v, event) ->
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false;
        });

        view.setOnClickListener(v ->
        {
            // The AG click is counted only on the first click of this data object, even if the
            // user taps again.
            if (!data.isClickAg())
            {
                AGUtil.addClick(data.getAdvertTypeID(), data.getGameTypeID());
                data.setClickAg(true);
            }
            // With a non-empty package name, the deep URL is copied to the clipboard and the app
            // is launched if installed. If the launch fails, or there is no package name at all,
            // the download-dialog check runs instead.
            if (data.getPackageName() != null && data.getPackageName().length() > 0)
            {
                ToolsUtil.copyToClipBoard(data.getDeepURL(), ac);
                if (!ToolsUtil.openAppByPackageName(data.getPackageName(), ac))
                {
                    checkIsShowDownloadDialog(data, view);
                }
            }
            else
                checkIsShowDownloadDialog(data, view);
        });
    }


    /**
     * 曝光行为上报
     */
    private void setShowReport(FlowBean.DataDTO data, View adView)
    {
        // Polls every 500 ms, starting after 500 ms, until the view is shown or the activity is
        // destroyed. For example, a view that appears at 1.2 s is reported on the 1.5 s tick. If
        // the activity is destroyed first, nothing is reported, and each setter call starts its
        // own timer.
        Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                // The timer stops once the ad is shown, or once its screen is gone
                if (ac.isDestroyed())
                    timer.cancel();
                else if (adView.isShown())
                {
                    // The timer is cancelled before the reports are posted, so a later tick cannot
                    // report the same exposure again.
                    timer.cancel();
                    // The reports and callback.show() run on the UI thread, because the TimerTask
                    // runs on the timer's own thread.
                    ac.runOnUiThread(() ->
                    {
                        AGUtil.addPv(data.getAdvertTypeID(), data.getGameTypeID());
                        DdSdkReportModel.reportFlowShow(data.getStatisticsUrl(), data.getParameter());
                        DdSdkReportModel.reportQuality(data.getIsoUrl(), "19", data.getIsoPercent(), ac);
                        callback.show();
                    });
                }
            }
        }, 500, 500);
    }

    /**
     * 检查是否弹窗
     * 如果 getIsAppInfo 为 "1"，显示广告弹窗，展示 App 简要信息<p>
     * 否则执行 adClick 方法
     *
     * @param data 广告信息，Bean
     */
    private void checkIsShowDownloadDialog(FlowBean.DataDTO data, View clickView)
    {
        // Only an isAppInfo of exactly "1" opens the app-info dialog. Any other value goes
        // straight to adClick.
        if (data.getIsAppInfo().equals("1"))
        {
            // The dialog gets the app details and the ad's earlier cancel and download flags from
            // the data object. The Next callback writes the user's choice back to that object.
            DdSdkDownloadDialog.init(
                            data.getIconImg(),
                            data.getAppApkName(),
                            data.getDeveloper(),
                            data.getReleaseDate(),
                            data.getApkVersion(),
                            data.getPermissionUrl(),
                            data.getPrivacyUrl(),
                            data.getDetailUrl(),
                            data.getIsoUrl(),
                            "19",
                            data.getAdsId(),
                            data.getMID(),
                            data.isClickDialogCancel(),
                            data.isClickDialogDownload(),
                            new DdSdkDownloadDialog.Next()
                            {
                                @Override
                                public void download()
                                {
                                    // The choice is recorded, then the normal click path runs with
                                    // the original clicked view so the report has its position and
                                    // size.
                                    data.setClickDialogDownload(true);
                                    adClick(data, clickView);
                                }

                                @Override
                                public void cancel()
                                {
                                    data.setClickDialogCancel(true);
                                }

                                @Override
                                public int describeContents()
                                {
                                    return 0;
                                }

                                // Writes nothing, so no state of this callback goes into a parcel.
                                @Override
                                public void writeToParcel(Parcel dest, int flags)
                                {

                                }
                            })
                    .show(ac.getFragmentManager(), "");
        }
        else
            adClick(data, clickView);
    }

    /**
     * 上报点击行为
     * 对是否是 APP 下载做处理 {@link AppUpdater} <p>
     * 跳转网址使用默认浏览器或 {@link WebViewAc}<p>
     */
    private void adClick(FlowBean.DataDTO data, View view)
    {
        if (data.getAdsUrl().contains("http://") || data.getAdsUrl().contains("https://"))
        {
            if (data.getAdsUrl().contains(".apk"))
            {
                ToastUtil.show("开始下载…");
                new AppUpdater(ac, data.getAdsUrl()).start();

                // When the own-APK flag is "1", the file name taken from the URL is registered
                // with OwnApkUtil together with the feedback URL.
                if (data.getIsOwnApk().equals("1"))
                    OwnApkUtil.init(ToolsUtil.getDownloadUrlFileName(data.getAdsUrl()), data.getFeedbackUrl());

                if (!data.isClicked())
                {
                    // Reports the view's left, top, width and height together with the touch point
                    // the model saved. The clicked flag makes this report happen once per data
                    // object in every branch.
                    DdSdkReportModel.reportFlowClick(data.getStatisticsUrl(), data.getParameter(),
                            data.getIsoUrl(), "19", data.getAdsId(),
                            view.getLeft(), view.getTop(),
                            model.touchX, model.touchY,
                            view.getWidth(), view.getHeight(), ac);
                    data.setClicked(true);
                }
            }
            else if (data.getIsopenWeb().equals("0"))
            {
                // When isopenWeb is "0", the model's deepLink runs and the URL opens in the
                // default browser.
                model.deepLink(data);
                ToolsUtil.openWithDefaultBrowser(data.getAdsUrl(), ac);

                if (!data.isClicked())
                {
                    DdSdkReportModel.reportFlowClick(data.getStatisticsUrl(), data.getParameter(),
                            data.getIsoUrl(), "19", data.getAdsId(),
                            view.getLeft(), view.getTop(),
                            model.touchX, model.touchY,
                            view.getWidth(), view.getHeight(),
                            ac);
                    data.setClicked(true);
                }
            }
            else
            {
                model.deepLink(data);
                // Any other isopenWeb value opens WebViewAc with only the "url" extra, so
                // WebViewAc takes its handleAdsUrlContent path.
                ac.startActivity(new Intent(ac, WebViewAc.class)
                        .putExtra("url", data.getAdsUrl()));

                if (!data.isClicked())
                {
                    DdSdkReportModel.reportFlowClick(data.getStatisticsUrl(), data.getParameter(),
                            data.getIsoUrl(), "19", data.getAdsId(),
                            view.getLeft(), view.getTop(),
                            model.touchX, model.touchY,
                            view.getWidth(), view.getHeight(),
                            ac);
                    data.setClicked(true);
                }
            }
        }
    }

    /**
     * The host implements this to receive events from the ad. In this file, only show() is called,
     * from the exposure timer.
     */
    public interface FlowCallback
    {
        void show();

        void getFlowView(View view);

        void flowClose();

        void error(String msg);
    }
}
