/*
 * Loads a full-screen interstitial ad through the unified interstitial class and forwards its
 * callbacks to the host runtime as named status events. The ad and its ready flag are kept on
 * GDTExtension.context. call() builds an ad only when a full-screen id is set and no ad is stored,
 * and the no-ad and closed callbacks ask the context to destroy it. Unlike the rewarded flows, the
 * ready flag turns true as soon as the ad is received, and again when its video is cached.
 */
package com.galralix.ane.gdt.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.galralix.ane.gdt.GDTExtension;
import com.galralix.ane.gdt.StrUtils;

public class CacheFullScreenFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        super.call(freContext, freObjects);
        String fullScreenVideoId = GDTExtension.context.getFullScreenVideoId();
        UnifiedInterstitialAD fad = GDTExtension.context.fad;
        if (fullScreenVideoId != null && fad == null) {
            UnifiedInterstitialAD tmp = new UnifiedInterstitialAD(activity, fullScreenVideoId, adListener);
            //设置视频参数
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(false)  //自动播放时不静音
                    .build();
            // Autoplay sound is configured on the ad before its load is started.
            tmp.setVideoOption(option);

            //开始加载 全屏插屏Ad
            tmp.loadFullScreenAD();
            GDTExtension.context.fad = tmp;
            GDTExtension.context.isFadReady = false;
        }
        return null;
    }

    private UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            // Because readiness is set on receipt, a ready check can pass before the video has
            // finished caching.
            GDTExtension.context.isFadReady = true;
            GDTExtension.dispatchStatusEventAsync("onFullVideoReceive", "");//广告拉取成功
        }

        @Override
        public void onVideoCached() {
            GDTExtension.context.isFadReady = true;
            GDTExtension.dispatchStatusEventAsync("onFullVideoCached", "");//广告缓存完毕
        }

        @Override
        public void onNoAD(AdError adError) {
            GDTExtension.context.destroyFad();
            // The SDK error code and message, joined by StrUtils.msgToStr, become the event's
            // second argument.
            GDTExtension.dispatchStatusEventAsync("onFullVideoLoadFail", StrUtils.msgToStr(adError.getErrorCode(), adError.getErrorMsg()));//广告加载失败
        }

        @Override
        public void onADOpened() {
            GDTExtension.dispatchStatusEventAsync("onFullVideoShow", "");//广告展示成功
        }

        @Override
        public void onADExposure() {
            GDTExtension.dispatchStatusEventAsync("onFullVideoExposure", "");//广告曝光时
        }

        @Override
        public void onADClicked() {
            GDTExtension.dispatchStatusEventAsync("onFullVideoClicked", "");//广告被点击时
        }

        @Override
        public void onADLeftApplication() {
            GDTExtension.dispatchStatusEventAsync("onFullVideoLeftApp", "");//广告离开应用时
        }

        @Override
        public void onADClosed() {
            GDTExtension.context.destroyFad();
            GDTExtension.dispatchStatusEventAsync("onFullVideoClosed", "");//广告关闭时
        }
    };
}
