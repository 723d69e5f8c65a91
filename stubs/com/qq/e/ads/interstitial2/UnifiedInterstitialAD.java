// Stand-in for the ad SDK, an ad service not rebuilt here: it reaches no ad server.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTADManager;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Does nothing, where the SDK applies the option to the ad's video.
     */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void loadAD() {
        GDTADManager.getInstance().answerLoad(posId, listener::onNoAD, listener::onADReceive);
    }

    public void loadFullScreenAD() {
        GDTADManager.getInstance().answerLoad(posId, listener::onNoAD, () -> {
            listener.onADReceive();
            listener.onVideoCached();
        });
    }
}
