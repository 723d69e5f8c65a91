/*
 * Loads a rewarded video ad through the rewardvideo package and forwards each callback to the host
 * runtime as a named status event. call() stores the ad in the shared GDTExtension.context with
 * its ready flag cleared. Only onVideoCached sets the flag, so an ad that has loaded but not
 * cached still counts as not ready. Closing and load errors both ask the context to destroy the
 * ad.
 */
package com.galralix.ane.gdt.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.galralix.ane.gdt.GDTExtension;
import com.galralix.ane.gdt.StrUtils;

import java.util.Map;

public class CacheRewardedVideoFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        super.call(freContext, freObjects);

        String rewardedVideoId = GDTExtension.context.getRewardedVideoId();
        RewardVideoAD rad = GDTExtension.context.rad;
        // A missing id or an ad already held makes the call return null without loading, which
        // keeps a second load from replacing an ad whose callbacks are still pending.
        if (rewardedVideoId != null && rad == null) {
            RewardVideoAD adItem = new RewardVideoAD(activity, rewardedVideoId, adListener);
            adItem.loadAD();
            GDTExtension.context.rad = adItem;
            GDTExtension.context.isRadReady = false;
        }
        return null;
    }

    private RewardVideoADListener adListener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
            // 广告加载成功：可在此回调后进行广告展示
            GDTExtension.dispatchStatusEventAsync("onRewardVideoReceive", "");//广告加载成功
        }

        @Override
        public void onVideoCached() {
            GDTExtension.context.isRadReady = true;
            GDTExtension.dispatchStatusEventAsync("onRewardVideoCached", "");//广告缓存完毕
        }

        @Override
        public void onADShow() {
            GDTExtension.dispatchStatusEventAsync("onRewardVideoShow", "");//广告展示成功
        }

        @Override
        public void onADExpose() {
            GDTExtension.dispatchStatusEventAsync("onRewardVideoExposure", "");//广告曝光
        }

        @Override
        public void onReward(Map<String, Object> map) {
            // 视频播放达到激励条件
            GDTExtension.dispatchStatusEventAsync("onRewardVideoRewarded", "");//广告奖励达成
        }

        @Override
        public void onADClick() {
            // 广告被点击
            GDTExtension.dispatchStatusEventAsync("onRewardVideoClicked", "");//广告被点击时
        }

        @Override
        public void onVideoComplete() {
            // 视频播放结束
            GDTExtension.dispatchStatusEventAsync("onRewardVideoComplete", "");//广告播放完毕
        }

        @Override
        public void onADClose() {
            // 广告流程结束，关闭广告
            GDTExtension.context.destroyRad();
            GDTExtension.dispatchStatusEventAsync("onRewardVideoClosed", "");//广告被关闭时
        }

        @Override
        public void onError(AdError error) {
            //广告加载失败
            GDTExtension.context.destroyRad();
            // The error code and message go into the event's second argument via
            // StrUtils.msgToStr.
            GDTExtension.dispatchStatusEventAsync("onRewardVideoLoadFail", StrUtils.msgToStr(error.getErrorCode(), error.getErrorMsg()));//广告加载失败
        }
    };
}
