// Stand-in for the ad SDK, an ad service not rebuilt here: it reaches no ad server.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.function.Consumer;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public void initWith(Context context, String appId) {
        this.appId = appId;
    }

    /**
     * Answers a load later on the main thread, never inside the load call: with failure when the
     * SDK was not started with a non-empty app id or the placement id is empty, else with success.
     */
    public void answerLoad(String posId, Consumer<AdError> failure, Runnable success) {
        AdError error = appId == null || appId.isEmpty() ? new AdError(4001, "sdk not started")
                : posId == null || posId.isEmpty() ? new AdError(4002, "empty placement id") : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                failure.accept(error);
            } else {
                success.run();
            }
        });
    }
}
