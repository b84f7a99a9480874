// Replacement for QSVideoPlayer's QSVideoView (org.song.videoplayer), written from this project's callers
// (DdSdkRewardAc, DdSdkInterVideoAc, DdSdkSplashVideoAc, DdSdkFlowVideoAd, DdSdkPreVideoAd and their models):
// a FrameLayout that shows a video on a TextureView and plays it through its decoder (AndroidMedia, on MediaPlayer).
package org.song.videoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import org.song.videoplayer.media.AndroidMedia;

public class QSVideoView extends FrameLayout implements AndroidMedia.Callback, TextureView.SurfaceTextureListener {
    public static final int STATE_NORMAL = 0, STATE_PREPARING = 1, STATE_PLAYING = 2, STATE_PAUSE = 3,
            STATE_ERROR = 4, STATE_AUTO_COMPLETE = 5;
    public static final int EVENT_ERROR = 16, EVENT_START = 17;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Class<? extends AndroidMedia> decodeMedia = AndroidMedia.class;
    private PlayListener listener;
    private AndroidMedia media;
    private Surface surface;
    private String url;
    private int status = STATE_NORMAL;
    private boolean playWhenPrepared, started, mute;

    public QSVideoView(Context context) {
        this(context, null);
    }

    public QSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDecodeMedia(Class<? extends AndroidMedia> decodeMedia) {
        this.decodeMedia = decodeMedia;
    }

    public void setPlayListener(PlayListener listener) {
        this.listener = listener;
    }

    /** Sets the video to play; the previous one, if any, is released. */
    public void setUp(String url) {
        release();
        this.url = url;
    }

    public void play() {
        if (url == null) return;
        switch (status) {
            case STATE_NORMAL:
            case STATE_ERROR:
                prepare();
                break;
            case STATE_PREPARING:
                playWhenPrepared = true;
                break;
            case STATE_PAUSE:
            case STATE_AUTO_COMPLETE:
                start();
                break;
        }
    }

    public void pause() {
        if (status == STATE_PLAYING) {
            media.pause();
            setStatus(STATE_PAUSE);
        } else if (status == STATE_PREPARING) {
            playWhenPrepared = false;
        }
    }

    /** Stops and frees the player; play() does nothing until the next setUp(). */
    public void release() {
        if (media != null) {
            media.release();
            media = null;
        }
        url = null;
        if (status != STATE_NORMAL) setStatus(STATE_NORMAL);
    }

    public boolean isPlaying() {
        return status == STATE_PLAYING;
    }

    public int getDuration() {
        return media == null ? 0 : media.getDuration();
    }

    public int getPosition() {
        return media == null ? 0 : media.getCurrentPosition();
    }

    public void seekTo(int ms) {
        if (media != null) media.seekTo(ms);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (media != null) media.setVolume(mute ? 0f : 1f);
    }

    private void prepare() {
        if (media != null) media.release();
        playWhenPrepared = true;
        started = false;
        setStatus(STATE_PREPARING);
        final AndroidMedia m;
        try {
            m = decodeMedia.getConstructor(AndroidMedia.Callback.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create decoder " + decodeMedia, e);
        }
        media = m;
        try {
            m.prepare(url, surface, mute ? 0f : 1f);
        } catch (Exception e) {
            main.post(() -> onError(m, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        }
    }

    private void start() {
        media.start();
        setStatus(STATE_PLAYING);
        if (!started) {
            started = true;
            if (listener != null) listener.onEvent(EVENT_START);
        }
    }

    private void setStatus(int status) {
        this.status = status;
        if (listener != null) listener.onStatus(status);
    }

    @Override
    public void onPrepared(AndroidMedia m) {
        if (m != media) return;
        if (playWhenPrepared) {
            start();
        } else {
            setStatus(STATE_PAUSE);
        }
    }

    @Override
    public void onCompletion(AndroidMedia m) {
        if (m == media) setStatus(STATE_AUTO_COMPLETE);
    }

    @Override
    public void onError(AndroidMedia m, int what, int extra) {
        if (m != media) return;
        setStatus(STATE_ERROR);
        if (listener != null) listener.onEvent(EVENT_ERROR, what, extra);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (media != null) media.setSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (media != null) media.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
