/*
 * Runs a full-screen rewarded video ad and turns player events and taps into calls on
 * DdSdkRewardAd.callback and reports through DdSdkReportModel and AGUtil. onCreate builds a
 * DdSdkRewardModel around this activity, binds the views, installs the player listener, a
 * one-second timer and the click handlers, and then calls model.post(false). The model is the
 * shared state that every handler reads and writes: ad URLs, countdown, touch point and one-shot
 * flags. Playing to the end grants the reward, while skip, close or a playback error finishes the
 * activity. A tap on the video either launches an installed app or goes through
 * checkIsShowDownloadDialog and openAdsUrl.
 */
package com.bridelix.ddsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.app.updater.AppUpdater;
import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.ad.DdSdkRewardAd;
import com.bridelix.ddsdk.base.BaseActivity;
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkRewardModel;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.OwnApkUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.song.videoplayer.PlayListener;
import org.song.videoplayer.QSVideoView;

/**
 * 激励视频
 */
public class DdSdkRewardAc extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate before any listener or timer is attached, so the handlers below read it
     * without null checks.
     */
    private DdSdkRewardModel model;

    public ImageView ivMute;
    public SimpleDraweeView ivLogo;
    public SimpleDraweeView iv;
    public TextView tvSkip;
    public TextView tv1;
    public TextView tv2;
    public TextView tvGo;
    public TextView tvLogo;
    public TextView tvCountdown;
    public QSVideoView videoView;
    private ProgressBar loading;
    public TextView tvFeedback;
    public TextView tvClose;
    public SimpleDraweeView iv2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_ddsdk_reward);
        model = new DdSdkRewardModel(this);
        findView();
        initView();
        initVideoPlayer();
        initOnClick(this, ivMute, tvSkip, tvFeedback, tvClose);
        model.post(false);
    }

    private void findView() {
        ivMute = findViewById(R.id.ivMute);
        ivLogo = findViewById(R.id.ivLogo);
        iv = findViewById(R.id.iv);
        tvSkip = findViewById(R.id.tvSkip);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tvGo = findViewById(R.id.tvGo);
        tvLogo = findViewById(R.id.tvLogo);
        tvCountdown = findViewById(R.id.tvCountdown);
        videoView = findViewById(R.id.videoView);
        loading = findViewById(R.id.loading);
        tvFeedback = findViewById(R.id.tvFeedback);
        tvClose = findViewById(R.id.tvClose);
        iv2 = findViewById(R.id.iv2);
    }

    private void initView() {
        // Stores the ACTION_DOWN point on the skip button in the model. Close reports and the
        // video click report both send whatever point was recorded here last. Returning false lets
        // the tap still reach onClick.
        tvSkip.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false;
        });
    }

    private void initVideoPlayer() {

        videoView.setPlayListener(new PlayListener() {
            @Override
            public void onMode(int mode) {

            }

            @Override
            public void onEvent(int what, Integer... extra) {
                if (QSVideoView.EVENT_START == what) {
                    // The spinner and cover image are hidden 500 ms after the start event, and
                    // only then is isPlayOk set. The timer waits for isPlayOk before it reports
                    // the impression.
                    new Handler().postDelayed(() -> {
                        loading.setVisibility(View.GONE);
                        iv.setVisibility(View.GONE);
                        model.isPlayOk = true;
                    }, 500);
                } else if (QSVideoView.EVENT_ERROR == what) {
                    // The flag makes a repeated error event open the WebViewAc fallback and fire
                    // callback.error at most once before the activity finishes.
                    if (!model.isGoToWebViewForVideoFailed) {
                        model.isGoToWebViewForVideoFailed = true;
                        startActivity(new Intent(DdSdkRewardAc.this, WebViewAc.class)
                                .putExtra("url", model.adsUrl)
                                .putExtra("isNeed2Request", false));
                        ToastUtil.show("视频播放失败");
                        DdSdkRewardAd.callback.error("视频播放失败");
                        finish();
                    }
                }
            }

            @Override
            public void onStatus(int status) {
                // On natural completion the reward callback fires first. Then the ad target opens
                // when jumpType is 1, and the activity closes.
                if (QSVideoView.STATE_AUTO_COMPLETE == status) {
                    DdSdkRewardAd.callback.reward();
                    if (1 == model.jumpType) {
                        openAdsUrl();
                    }
                    finish();
                }
            }
        });

        // Cancels any earlier timer so that calling this again cannot leave two timers ticking.
        if (timer != null) timer.cancel();
        timer = new Timer();
        // First tick after 1 ms, then every 1000 ms on a Timer thread, so all view work is posted
        // through runOnUiThread. Ticks do nothing while the video is not playing.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (videoView.isPlaying()) {
                        // Remaining whole seconds, using integer division. For example, a duration
                        // of 30000 and a position of 12500 give 17500 / 1000 = 17.
                        tvCountdown.setText(String.valueOf((videoView.getDuration() - videoView.getPosition()) / 1000));
                        // The skip button shows once the position passes countdown seconds. With a
                        // countdown of 5 it appears on the first tick after 5000 ms.
                        if (videoView.getPosition() > model.countdown * 1000) {
                            tvSkip.setVisibility(View.VISIBLE);
                        } else {
                            tvSkip.setVisibility(View.GONE);
                        }
                        // The impression is reported once, because isReportShow is set before the
                        // calls. It also needs isPlayOk, so it fires on a tick at least 500 ms
                        // after playback starts.
                        if (!model.isReportShow && model.isPlayOk) {
                            model.isReportShow = true;
                            AGUtil.addPv(model.advertTypeID, model.gameTypeID);
                            DdSdkRewardAd.callback.show();
                            DdSdkReportModel.reportShow(model.statisticsUrl, model.parameter);
                            DdSdkReportModel.reportQuality(model.isoUrl, "24", model.isoPercent, DdSdkRewardAc.this);
                        }
                    }
                });
            }
        }, 1, 1000);


        // Every tap pauses the video and sends a click report. The AG click counter is bumped only
        // on the first tap, through isClickAg.
        videoView.setOnClickListener(v -> {
            videoView.pause();
            DdSdkRewardAd.callback.click();
            DdSdkReportModel.reportClick(model.statisticsUrl, model.parameter, model.isoUrl, "24", model.adsId, v.getLeft(), v.getTop(), model.touchX, model.touchY, v.getWidth(), v.getHeight(), this);
            if (!model.isClickAg) {
                AGUtil.addClick(model.advertTypeID, model.gameTypeID);
                model.isClickAg = true;
            }
            // With a non-empty package name, DeepURL goes to the clipboard and the app is
            // launched. If the launch fails, the download-dialog path runs instead.
            if (model.PackageName != null && model.PackageName.length() > 0) {
                ToolsUtil.copyToClipBoard(model.DeepURL, this);
                if (!ToolsUtil.openAppByPackageName(model.PackageName, this)) {
                    checkIsShowDownloadDialog();
                } else {
                    videoView.pause();
                }
            } else {
                checkIsShowDownloadDialog();
            }
        });
    }

    /**
     * A null isAppInfo does nothing, so the video stays paused from the tap. A value of "1" shows
     * the app-details dialog, and any other value opens the ad URL at once. The dialog also
     * receives the earlier cancel and download flags.
     */
    private void checkIsShowDownloadDialog() {
        if (model.isAppInfo == null) {
            return;
        }
        if (model.isAppInfo.equals("1")) {
            DdSdkDownloadDialog.init(
                    model.iconImg, model.appApkName, model.developer, model.releaseDate, model.apkVersion,
                    model.permissionUrl, model.privacyUrl, model.detailUrl,
                    model.isoUrl, "24", model.adsId, model.mID,
                    model.isClickDialogCancel, model.isClickDialogDownload,
                    new DdSdkDownloadDialog.Next() {
                        @Override
                        public void download() {
                            // Records the choice in the model so that the next dialog built for a
                            // later tap gets it, then resumes playback before opening the target.
                            model.isClickDialogDownload = true;
                            videoView.play();
                            openAdsUrl();
                        }

                        @Override
                        public void cancel() {
                            model.isClickDialogCancel = true;
                            videoView.play();
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {

                        }
                    }
            ).show(getFragmentManager(), "");
        } else {
            openAdsUrl();
        }
    }

    /**
     * Swallows the back key press, so the ad cannot be left with back. Leaving goes through the
     * skip, close, completion or error handlers.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only while isInitVideoPlayer is true. The skip-to-end-card path clears
        // it after releasing the player, so a released player is not restarted.
        if (model.isInitVideoPlayer) {
            videoView.play();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivMute) {//静音
            // model.isMute mirrors the player's mute state, and the icon is swapped to match.
            if (model.isMute) {
                videoView.setMute(false);
                ivMute.setImageResource(R.mipmap.ic_sound_1);
                model.isMute = false;
            } else {
                videoView.setMute(true);
                ivMute.setImageResource(R.mipmap.ic_sound_0);
                model.isMute = true;
            }
        } else if (v.getId() == R.id.tvSkip) {//跳过
            // With jumpType 0 and feedbackBut 1, skip does not close. It releases the player,
            // stops the timer and shows the close and feedback buttons with iv2, so closing then
            // goes through tvClose. Otherwise it reports a close and finishes at once.
            if (model.jumpType == 0 && 1 == model.feedbackBut) {
                tvSkip.setVisibility(View.GONE);
                tvCountdown.setVisibility(View.GONE);
                ivMute.setVisibility(View.GONE);
                tvClose.setVisibility(View.VISIBLE);
                tvFeedback.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                videoView.release();
                model.isInitVideoPlayer = false;
                if (timer != null) timer.cancel();
            } else {
                DdSdkReportModel.reportClose(model.isoUrl, "24", model.adsId, v.getLeft(), v.getTop(), model.touchX, model.touchY, v.getWidth(), v.getHeight(), this);
                DdSdkRewardAd.callback.skip();
                if (1 == model.jumpType) {
                    openAdsUrl();
                }
                finish();
            }
        } else if (v.getId() == R.id.tvClose) {//关闭
            // Close sends the same report and callback as a direct skip and follows the same
            // jumpType rule.
            DdSdkReportModel.reportClose(model.isoUrl, "24", model.adsId, v.getLeft(), v.getTop(), model.touchX, model.touchY, v.getWidth(), v.getHeight(), this);
            DdSdkRewardAd.callback.skip();
            if (1 == model.jumpType) {
                openAdsUrl();
            }
            finish();
        } else if (v.getId() == R.id.tvFeedback) {//点击反馈按钮时
            DdSdkReportDialog.init(model.feedbackUrl).show(getFragmentManager(), "");
            // The feedback button hides after the dialog opens, so it can be used only once per
            // screen.
            tvFeedback.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Releasing the player and cancelling the timer here stops the timer from posting UI
            // work after the activity is gone.
            videoView.release();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    private void openAdsUrl() {
        if (model.adsUrl.contains("http://") || model.adsUrl.contains("https://")) {
            if (model.adsUrl.contains(".apk")) {
                ToastUtil.show("开始下载…");
                new AppUpdater(this, model.adsUrl).start();
                if (model.isOwnApk.equals("1")) {
                    OwnApkUtil.init(ToolsUtil.getDownloadUrlFileName(model.adsUrl), model.feedbackUrl);
                }
            } else if (model.isOpenWithWebView.equals("1")) {
                startActivity(new Intent(DdSdkRewardAc.this, WebViewAc.class)
                        .putExtra("url", model.adsUrl)
                        .putExtra("isNeed2Request", false));
            } else {
                ToolsUtil.openWithDefaultBrowser(model.adsUrl, DdSdkRewardAc.this);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only while the player is still initialised. After the end-card path released it,
        // there is nothing to pause.
        if (model.isInitVideoPlayer) {
            if (videoView != null) {
                videoView.pause();
            }
        }
    }

    /**
     * The single Timer is replaced in initVideoPlayer and cancelled by the end-card skip path and
     * by onDestroy.
     */
    private Timer timer;
}
