/*
 * Loads a standard interstitial ad and reports its lifecycle to the host runtime as named status
 * events. It shares GDTExtension.context with the other cache functions. call() stores the new ad
 * in iad and clears isIadReady, and the listener sets that flag on receipt or on caching. Failure
 * or closing asks the context to destroy the ad. The listener field is declared above call(), but
 * as an instance field it is initialized at construction, before call() can run.
 */
package com.galralix.ane.gdt.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.galralix.ane.gdt.GDTExtension;
import com.galralix.ane.gdt.StrUtils;

public class CacheInterstitialFunction extends BaseFunction {

    private UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            GDTExtension.context.isIadReady = true;
            GDTExtension.dispatchStatusEventAsync("onInterstitialReceive", "");//广告拉取成功
        }

        @Override
        public void onVideoCached() {
            GDTExtension.context.isIadReady = true;
            GDTExtension.dispatchStatusEventAsync("onInterstitialCached", "");//广告缓存完毕
        }

        @Override
        public void onNoAD(AdError adError) {
            GDTExtension.context.destroyIad();
            // The error code and message are passed as the event's second argument; the other
            // events send an empty string.
            GDTExtension.dispatchStatusEventAsync("onInterstitialFailedReceive", StrUtils.msgToStr(adError.getErrorCode(), adError.getErrorMsg()));//广告加载失败
        }

        @Override
        public void onADOpened() {
            GDTExtension.dispatchStatusEventAsync("onInterstitialShow", "");//广告展示成功
        }

        @Override
        public void onADExposure() {
            GDTExtension.dispatchStatusEventAsync("onInterstitialExposure", "");//广告曝光时
        }

        @Override
        public void onADClicked() {
            GDTExtension.dispatchStatusEventAsync("onInterstitialClicked", "");//广告被点击时
        }

        @Override
        public void onADLeftApplication() {
            GDTExtension.dispatchStatusEventAsync("onInterstitialLeftApp", "");//广告离开应用时
        }

        @Override
        public void onADClosed() {
            GDTExtension.context.destroyIad();
            GDTExtension.dispatchStatusEventAsync("onInterstitialDismiss", "");//广告关闭时
        }

    };

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        super.call(freContext, freObjects);
        String interstitialId = GDTExtension.context.getInterstitialId();
        UnifiedInterstitialAD iad = GDTExtension.context.iad;
        // Nothing happens when no interstitial id was set or an ad is already held, so a held ad
        // must be cleared from the context before another can be cached.
        if (interstitialId != null && iad == null) {
            UnifiedInterstitialAD tmp = new UnifiedInterstitialAD(activity, interstitialId, adListener);
            tmp.loadAD();
            GDTExtension.context.iad = tmp;
            GDTExtension.context.isIadReady = false;
        }
        return null;
    }
}
