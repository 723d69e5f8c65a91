// Stand-in for the ad SDK, an ad service not rebuilt here: it reaches no ad server.
package com.qq.e.ads.rewardvideo2;

import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;

public class ExpressRewardVideoAD {
    private final String posId;
    private final ExpressRewardVideoAdListener listener;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GDTADManager.getInstance().answerLoad(posId, listener::onError, () -> {
            listener.onAdLoaded();
            listener.onVideoCached();
        });
    }
}
