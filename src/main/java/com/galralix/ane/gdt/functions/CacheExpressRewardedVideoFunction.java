/*
 * Starts loading an express-format rewarded video ad and relays each of its callbacks to the host
 * runtime as a named status event. The ad and its ready flag live on the shared
 * GDTExtension.context. call() creates an ad only when an id is configured and none is stored, and
 * the close and error callbacks ask that context to destroy it. The flag is cleared when loading
 * starts and set only once the video is cached.
 */
package com.galralix.ane.gdt.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;
import com.galralix.ane.gdt.GDTExtension;
import com.galralix.ane.gdt.StrUtils;

import java.util.Map;

public class CacheExpressRewardedVideoFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        super.call(freContext, freObjects);
        String expressRewardedVideoId = GDTExtension.context.getExpressRewardedVideoId();
        ExpressRewardVideoAD expRad = GDTExtension.context.expRad;
        // With no id configured or an ad already stored, the call does nothing and returns null,
        // so a pending or not-yet-shown ad is never replaced by a new load.
        if (expressRewardedVideoId != null && expRad == null) {
            ExpressRewardVideoAD tmp = new ExpressRewardVideoAD(activity, expressRewardedVideoId, adListener);
            tmp.loadAD();
            GDTExtension.context.expRad = tmp;
            GDTExtension.context.isExpRadReady = false;
        }
        return null;
    }


    private ExpressRewardVideoAdListener adListener = new ExpressRewardVideoAdListener() {
        @Override
        public void onAdLoaded() {
            GDTExtension.dispatchStatusEventAsync("onExpressRewardVideoReceive", "");//广告加载成功
        }

        @Override
        public void onClick() {
            GDTExtension.dispatchStatusEventAsync("onExpressRewardVideoClicked", "");//广告被点击时
        }

        @Override
        public void onClose() {
            GDTExtension.context.destroyExpressRad();
            GDTExtension.dispatchStatusEventAsync("onExpressRewardVideoClosed", "");//广告被关闭时
        }

        @Override
        public void onError(AdError adError) {
            GDTExtension.context.destroyExpressRad();
            // Failures pass the SDK error code and message, joined by StrUtils.msgToStr, as the
            // event's second argument, while every other event here sends an empty string.
            GDTExtension.dispatchStatusEventAsync("onExpressRewardVideoLoadFail", StrUtils.msgToStr(adError.getErrorCode(), adError.getErrorMsg()));//广告加载失败
        }

        @Override
        public void onExpose() {
            GDTExtension.dispatchStatusEventAsync("onExpressRewardVideoExposure", "");//广告曝光时
        }

        @Override
        public void onReward(Map<String, Object> map) {
            GDTExtension.dispatchStatusEventAsync("onExpressRewardVideoRewarded", "");//广告播放奖励达成时
        }

        @Override
        public void onShow() {
            GDTExtension.dispatchStatusEventAsync("onExpressRewardVideoShow", "");//广告展示成功
        }

        @Override
        public void onVideoCached() {
            // Only this callback marks the ad ready; onAdLoaded sends its event but leaves the
            // flag false, so a loaded but uncached ad still reads as not ready.
            GDTExtension.context.isExpRadReady = true;
            GDTExtension.dispatchStatusEventAsync("onExpressRewardVideoCached", "");//广告缓存完毕
        }

        @Override
        public void onVideoComplete() {
            GDTExtension.dispatchStatusEventAsync("onExpressRewardVideoComplete", "");//广告播放完毕
        }
    };
}
