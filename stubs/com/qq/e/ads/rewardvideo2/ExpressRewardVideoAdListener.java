// Stand-in for the ad SDK, an ad service not rebuilt here: it reaches no ad server.
package com.qq.e.ads.rewardvideo2;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface ExpressRewardVideoAdListener {
    void onAdLoaded();

    void onClick();

    void onClose();

    void onError(AdError error);

    void onExpose();

    void onReward(Map<String, Object> map);

    void onShow();

    void onVideoCached();

    void onVideoComplete();
}
