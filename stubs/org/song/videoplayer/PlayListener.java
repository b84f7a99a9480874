// Replacement for QSVideoPlayer's PlayListener (org.song.videoplayer), written from this project's callers
// (DdSdkRewardAc, DdSdkInterVideoAc, DdSdkSplashVideoAc, DdSdkFlowVideoAd, DdSdkPreVideoAd).
// Codes are QSVideoView's STATE_* (onStatus) and EVENT_* (onEvent) constants: status 5 = played to the end,
// event 17 = playback started, event 16 = playback error (extra: MediaPlayer's what, extra).
package org.song.videoplayer;

public interface PlayListener {
    void onStatus(int status);

    void onMode(int mode);

    void onEvent(int what, Integer... extra);
}
