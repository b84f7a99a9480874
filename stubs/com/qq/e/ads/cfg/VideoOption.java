// Plain stand-in for the GDT ad SDK's video options (com.qq.e.ads.cfg.VideoOption): kept, though the plain
// stand-in ads play no video.
package com.qq.e.ads.cfg;

public class VideoOption {

    private int autoPlayPolicy = AutoPlayPolicy.ALWAYS;
    private boolean autoPlayMuted = true, detailPageMuted;

    public interface AutoPlayPolicy {
        int ALWAYS = 1;
    }

    public interface VideoPlayPolicy {
        int AUTO = 1;
    }

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            option.detailPageMuted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
