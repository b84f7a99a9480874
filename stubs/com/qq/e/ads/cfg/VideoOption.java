// Plain stand-in for the GDT ad SDK's video options (com.qq.e.ads.cfg.VideoOption): accepted and dropped, the
// plain stand-in ads play no video.
package com.qq.e.ads.cfg;

public class VideoOption {

    public interface AutoPlayPolicy {
        int ALWAYS = 1;
    }

    public interface VideoPlayPolicy {
        int AUTO = 1;
    }

    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
