// Stand-in for the ad SDK, an ad service not rebuilt here: it reaches no ad server.
package com.qq.e.ads.cfg;

/** Plays no video, so the options are taken and not kept. */
public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
