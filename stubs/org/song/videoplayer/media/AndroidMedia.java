// Replacement for QSVideoPlayer's AndroidMedia decoder (org.song.videoplayer.media), written from this project's callers:
// plays a URL through android.media.MediaPlayer and reports back to its Callback (QSVideoView) on the main thread.
package org.song.videoplayer.media;

import android.media.MediaPlayer;
import android.view.Surface;

public class AndroidMedia implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    public interface Callback {
        void onPrepared(AndroidMedia media);

        void onCompletion(AndroidMedia media);

        void onError(AndroidMedia media, int what, int extra);
    }

    private final Callback callback;
    private MediaPlayer player;
    private boolean prepared;

    public AndroidMedia(Callback callback) {
        this.callback = callback;
    }

    /** Starts preparing url asynchronously; throws when the source cannot be set. */
    public void prepare(String url, Surface surface, float volume) throws Exception {
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setDataSource(url);
        if (surface != null) player.setSurface(surface);
        player.setVolume(volume, volume);
        player.prepareAsync();
    }

    public void start() {
        if (prepared) player.start();
    }

    public void pause() {
        if (prepared) player.pause();
    }

    public void seekTo(int ms) {
        if (prepared) player.seekTo(ms);
    }

    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public void setVolume(float volume) {
        if (player != null) player.setVolume(volume, volume);
    }

    public void setSurface(Surface surface) {
        if (player != null) player.setSurface(surface);
    }

    public void release() {
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        callback.onPrepared(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.onCompletion(this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        callback.onError(this, what, extra);
        return true;
    }
}
