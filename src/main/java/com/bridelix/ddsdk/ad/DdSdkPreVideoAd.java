/*
 * Builds a pre-roll video ad. It follows the same request, view, visibility-timer and click path
 * as DdSdkFlowVideoAd and reuses its FlowVideoCallback. The differences: the video starts with
 * sound, plays once, and a second timer runs a countdown. Once the countdown reaches zero it shows
 * a skip "X"; the video finishing calls finishCountdown and then release. Here the click count is
 * kept in adClick instead of on every tap.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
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
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog;
import com.bridelix.ddsdk.model.DdSdkPreVideoModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.OwnApkUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.song.videoplayer.PlayListener;
import org.song.videoplayer.QSVideoView;
import org.song.videoplayer.media.AndroidMedia;

public class DdSdkPreVideoAd {

    public Activity ac;
    public View view;
    private DdSdkPreVideoModel model;
    public DdSdkFlowVideoAd.FlowVideoCallback callback;

    public QSVideoView videoView;
    /**
     * timer drives the one-second countdown and is started in initVideoPlayer; showTimer drives
     * the 200 ms visibility check and is started in setView. release cancels both.
     */
    private Timer timer, showTimer;

    private static final String TAG = "DdSdkLog";

    /**
     * ac must be set before initView inflates with it. initVideoPlayer uses videoView from
     * initView and also starts the countdown timer, and model.post runs last.
     */
    public void getFlowVideoView(Activity ac, DdSdkFlowVideoAd.FlowVideoCallback callback) {
        model = new DdSdkPreVideoModel(DdSdkPreVideoAd.this);
        this.callback = callback;
        this.ac = ac;
        initView();
        initVideoPlayer();
        model.post(false);
    }

    private void initView() {
        view = LayoutInflater.from(ac).inflate(R.layout.item_pre_video, null);
        tvCountdown = view.findViewById(R.id.tvCountdown);
        videoView = view.findViewById(R.id.videoView);
        ivVideoImg = view.findViewById(R.id.ivVideoImg);
        ivMute = view.findViewById(R.id.ivMute);
    }

    private TextView tvCountdown;
    private SimpleDraweeView ivVideoImg;
    private ImageView ivMute;
    /**
     * Starts false to match setMute(false) in setView, so the first tap mutes.
     */
    private boolean isMute = false;

    public void setView() {
        ImageView ivLogo = view.findViewById(R.id.ivLogo);
        ImageUtil.load(ivVideoImg, model.bean.getData().getImgUrl(), null);
        TextView tv1 = view.findViewById(R.id.tv1);
        tv1.setText(model.bean.getData().getTitle());
        TextView tv2 = view.findViewById(R.id.tv2);
        tv2.setText(model.bean.getData().getAdsName());


        videoView.setDecodeMedia(AndroidMedia.class);
        videoView.setUp(model.bean.getData().getAdsVideoUrl());
        videoView.setMute(false);
        ivMute.setOnClickListener((v) -> {
            if (isMute) {
                isMute = false;
                videoView.setMute(false);
                ivMute.setImageResource(R.mipmap.ic_sound_1);
            } else {
                isMute = true;
                videoView.setMute(true);
                ivMute.setImageResource(R.mipmap.ic_sound_0);
            }
        });

        if (model.bean.getData().getIsadShow().contains("0")) {
            ivLogo.setVisibility(View.GONE);
        } else {
            ivLogo.setVisibility(View.VISIBLE);
        }

        // Records the touch-down point for the click report. Returning false lets the tap reach
        // the ly click listener.
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false;
        });
        // Unlike the flow ad, this listener counts nothing; counting happens in adClick, so a
        // successful app launch or a cancelled dialog is not counted.
        view.findViewById(R.id.ly).setOnClickListener((v) -> {

            if (model.bean.getData().getPackageName() != null && model.bean.getData().getPackageName().length() > 0) {
                ToolsUtil.copyToClipBoard(model.bean.getData().getDeepURL(), ac);
                if (!ToolsUtil.openAppByPackageName(model.bean.getData().getPackageName(), ac)) {
                    checkIsShowDownloadDialog();
                }
            } else {
                checkIsShowDownloadDialog();
            }
        });

        // Every 200 ms on a background thread: the first time the video is shown it sends the show
        // reports once through isReport, then plays while shown and pauses while hidden, with
        // player calls posted to the UI thread.
        showTimer = new Timer();
        showTimer.schedule(new TimerTask() {
            public void run() {
                if (videoView.isShown()) {
                    if (!model.isReport) {
                        model.isReport = true;
                        ac.runOnUiThread(() -> {
                            AGUtil.addPv(model.bean.getData().getAdvertTypeID(), model.bean.getData().getGameTypeID());
                            DdSdkReportModel.reportFlowShow(model.bean.getData().getStatisticsUrl(), model.bean.getData().getParameter());
                            DdSdkReportModel.reportQuality(model.bean.getData().getIsoUrl(), "20", model.bean.getData().getIsoPercent(), ac);
                            callback.show();
                        });
                    }
                    ac.runOnUiThread(() -> {
                        if (!videoView.isPlaying()) {
                            videoView.play();
                        }
                    });
                } else {
                    ac.runOnUiThread(() -> {
                        if (videoView.isPlaying()) {
                            videoView.pause();
                        }
                    });
                }
            }
        }, 200, 200);

        callback.getFlowView(view);
    }

    private void initVideoPlayer() {
        videoView.setPlayListener(new PlayListener() {
            @Override
            public void onStatus(int status) {
                // playback reached the end
                if (status == QSVideoView.STATE_AUTO_COMPLETE) {
                    // Playback ends the ad rather than looping: the host is told first, then
                    // release stops both timers and frees the player.
                    callback.finishCountdown();
                    release();
                }
            }

            @Override
            public void onMode(int mode) {

            }

            @Override
            public void onEvent(int what, Integer... extra) {
                if (QSVideoView.EVENT_START == what) {
                    // The cover image is hidden, and isPlayOk set, 500 ms after playback starts.
                    new Handler().postDelayed(() -> {
                        ivVideoImg.setVisibility(View.GONE);
                        model.isPlayOk = true;
                    }, 500);
                } else if (QSVideoView.EVENT_ERROR == what) {
                    // Only the first playback error brings back the cover image and calls
                    // callback.error.
                    if (!model.isGoToWebViewForVideoFailed) {
                        model.isGoToWebViewForVideoFailed = true;
                        ivVideoImg.setVisibility(View.VISIBLE);
                        callback.error("视频播放失败");
                    }
                }
            }
        });
        // Cancels any earlier countdown timer so that repeated calls never leave two running.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Ticks every 1000 ms, first after 1 ms, and only counts while the video is playing, so
        // loading or paused time adds nothing. With countdown 3 the playing ticks show "3s", "2s",
        // "1s", then "X". The counter keeps going below zero, and each later tick sets "X" and the
        // skip listener again.
        timer.schedule(new TimerTask() {
            public void run() {
                ac.runOnUiThread(() -> {
                    if (videoView.isPlaying()) {
                        if (model.countdown <= 0) {
                            tvCountdown.setText("X");
                            // Tapping X tells the host to skip and then releases the timers and
                            // the player.
                            tvCountdown.setOnClickListener(v -> {
                                callback.skip();
                                release();
                            });
                        } else {
                            tvCountdown.setText(model.countdown + "s");
                        }
                        --model.countdown;
                    }
                });
            }
        }, 1, 1000);
    }

    /**
     * showTimer stays null until setView has run, hence the separate null checks.
     */
    public void release() {
        if (timer != null) {
            timer.cancel();
        }
        if (showTimer != null) {
            showTimer.cancel();
        }
        if (videoView != null) {
            videoView.pause();
            videoView.release();
        }
    }

    /**
     * isAppInfo "1" shows the app-info dialog first, where download runs adClick and both choices
     * set flags that are handed back to the dialog next time; any other value runs adClick
     * directly.
     */
    private void checkIsShowDownloadDialog() {
        if (model.bean.getData().getIsAppInfo().equals("1")) {
            //"弹出应用信息弹窗"
            DdSdkDownloadDialog.init(model.bean.getData().getIconImg(), model.bean.getData().getAppApkName(),
                    model.bean.getData().getDeveloper(), model.bean.getData().getReleaseDate(),
                    model.bean.getData().getApkVersion(), model.bean.getData().getPermissionUrl(),
                    model.bean.getData().getPrivacyUrl(), model.bean.getData().getDetailUrl(),
                    model.bean.getData().getIsoUrl(), "20",
                    model.bean.getData().getAdsId(), model.bean.getData().getMID(),
                    model.bean.getData().isClickDialogCancel(), model.bean.getData().isClickDialogDownload(), new DdSdkDownloadDialog.Next() {
                        @Override
                        public void download() {
                            adClick();
                            model.bean.getData().setClickDialogDownload(true);
                        }

                        @Override
                        public void cancel() {
                            model.bean.getData().setClickDialogCancel(true);
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                        }
                    }).show(ac.getFragmentManager(), "");
        } else {
            adClick();
        }
    }

    private void adClick() {
        if (!model.bean.getData().isClickAg()) {
            AGUtil.addClick(model.bean.getData().getAdvertTypeID(), model.bean.getData().getGameTypeID());
            model.bean.getData().setClickAg(true);
        }
        if (model.bean.getData().getAdsUrl().contains("http://") || model.bean.getData().getAdsUrl().contains("https://")) {
            //"打开链接"
            if (model.bean.getData().getAdsUrl().contains(".apk")) {
                //"后缀.apk"
                ToastUtil.show("开始下载…");
                new AppUpdater(ac, model.bean.getData().getAdsUrl()).start();
                if (model.bean.getData().getIsOwnApk().equals("1")) {
                    OwnApkUtil.init(ToolsUtil.getDownloadUrlFileName(model.bean.getData().getAdsUrl()), model.bean.getData().getFeedbackUrl());
                }
                if (!model.bean.getData().isClicked()) {
                    DdSdkReportModel.reportFlowClick(model.bean.getData().getStatisticsUrl(), model.bean.getData().getParameter(),
                            model.bean.getData().getIsoUrl(), "20", model.bean.getData().getAdsId(), view.getLeft(), view.getTop(), model.touchX,
                            model.touchY, view.getWidth(), view.getHeight(), ac);
                    model.bean.getData().setClicked(true);
                }
            } else {
                //"不是后缀.apk"
                if (model.bean.getData().getIsopenWeb().equals("0")) {
                    // isopenWeb "0" opens the default browser and any other value opens WebViewAc;
                    // both call deepLink first. All three branches send the click report only
                    // once, through the clicked flag.
                    model.deepLink();
                    //"使用默认浏览器打开"
                    ToolsUtil.openWithDefaultBrowser(model.bean.getData().getAdsUrl(), ac);
                    if (!model.bean.getData().isClicked()) {
                        DdSdkReportModel.reportFlowClick(model.bean.getData().getStatisticsUrl(), model.bean.getData().getParameter(),
                                model.bean.getData().getIsoUrl(), "20", model.bean.getData().getAdsId(), view.getLeft(), view.getTop(), model.touchX,
                                model.touchY, view.getWidth(), view.getHeight(), ac);
                        model.bean.getData().setClicked(true);
                    }
                } else {
                    model.deepLink();
                    //"打开内嵌页"
                    ac.startActivity(new Intent(ac, WebViewAc.class).putExtra("url", model.bean.getData().getAdsUrl()));
                    if (!model.bean.getData().isClicked()) {
                        DdSdkReportModel.reportFlowClick(model.bean.getData().getStatisticsUrl(), model.bean.getData().getParameter(),
                                model.bean.getData().getIsoUrl(), "20", model.bean.getData().getAdsId(), view.getLeft(), view.getTop(), model.touchX,
                                model.touchY, view.getWidth(), view.getHeight(), ac);
                        model.bean.getData().setClicked(true);
                    }
                }
            }
        }
    }
}
