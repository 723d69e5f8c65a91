/*
 * Registers the five functions ActionScript can call by name and holds the state they share: the
 * placement ids from setKeys and four ad slots, each an ad object with a ready flag. The tests
 * expect a cache call to fill its slot and set its flag, and a second call to leave a full slot
 * alone. The destroy methods and dispose empty the slots so loading can happen again.
 */
package com.galralix.ane.gdt;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.galralix.ane.gdt.functions.CacheExpressRewardedVideoFunction;
import com.galralix.ane.gdt.functions.CacheFullScreenFunction;
import com.galralix.ane.gdt.functions.CacheInterstitialFunction;
import com.galralix.ane.gdt.functions.CacheRewardedVideoFunction;
import com.galralix.ane.gdt.functions.InitFunction;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the placement ids and the ad slots that the functions share. Each slot holds at most one
 * ad; its destroy method empties it so the next cache call loads again.
 */
public class GDTExtensionContext extends FREContext {
    /**
     * Each ad field goes with the flag below it; fad is a second UnifiedInterstitialAD apart from
     * iad, so the interstitial and the full-screen ad occupy separate slots.
     */
    public UnifiedInterstitialAD iad;
    public boolean isIadReady;
    public RewardVideoAD rad;
    public boolean isRadReady;
    public UnifiedInterstitialAD fad;
    public boolean isFadReady;
    public ExpressRewardVideoAD expRad;
    public boolean isExpRadReady;

    private String bannerId;
    private String interstitialId;
    private String rewardedVideoId;
    private String fullScreenVideoId;
    private String expressRewardedVideoId;

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new map and new function objects on each call.
        Map<String, FREFunction> functions = new HashMap<>();
        functions.put("init", new InitFunction());
        functions.put("cacheInterstitial", new CacheInterstitialFunction());
        functions.put("cacheRewardedVideo", new CacheRewardedVideoFunction());
        functions.put("cacheFullScreen", new CacheFullScreenFunction());
        functions.put("cacheExpressRewardedVideo", new CacheExpressRewardedVideoFunction());
        return functions;
    }

    /**
     * Overwrites all five ids; a null argument replaces an earlier id with null rather than
     * keeping it.
     */
    public void setKeys(String banner, String interstitial, String rewarded, String fullScreen, String expressRewarded) {
        bannerId = banner;
        interstitialId = interstitial;
        rewardedVideoId = rewarded;
        fullScreenVideoId = fullScreen;
        expressRewardedVideoId = expressRewarded;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getRewardedVideoId() {
        return rewardedVideoId;
    }

    public String getFullScreenVideoId() {
        return fullScreenVideoId;
    }

    public String getExpressRewardedVideoId() {
        return expressRewardedVideoId;
    }

    /**
     * Resets the reference and the flag together, so these methods never leave a slot empty yet
     * marked ready.
     */
    public void destroyIad() {
        iad = null;
        isIadReady = false;
    }

    public void destroyRad() {
        rad = null;
        isRadReady = false;
    }

    public void destroyFad() {
        fad = null;
        isFadReady = false;
    }

    public void destroyExpressRad() {
        expRad = null;
        isExpRadReady = false;
    }

    @Override
    public void dispose() {
        destroyIad();
        destroyRad();
        destroyFad();
        destroyExpressRad();
    }
}
