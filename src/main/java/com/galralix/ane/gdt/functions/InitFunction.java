/*
 * Reads the app id and five ad-slot ids from the host's arguments, stores the slot ids on
 * GDTExtension.context, and starts the GDT SDK with the app id.
 */
package com.galralix.ane.gdt.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.qq.e.comm.managers.GDTADManager;
import com.galralix.ane.gdt.GDTExtension;

public class InitFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {

        super.call(freContext, freObjects);
        // Arguments are read by position from 0 to 5, so the caller must pass at least six.
        String appId = getStringFromFREObject(freObjects[0]);
        String banner = getStringFromFREObject(freObjects[1]);
        String interstitial = getStringFromFREObject(freObjects[2]);
        String rewarded = getStringFromFREObject(freObjects[3]);
        String fullScreen = getStringFromFREObject(freObjects[4]);
        String expressRewarded = getStringFromFREObject(freObjects[5]);
        GDTExtension.context.setKeys(banner, interstitial, rewarded, fullScreen, expressRewarded);

        // Slot ids are stored even when the app id is null; only SDK setup is skipped then.
        if (appId != null) {
            GDTADManager.getInstance().initWith(activity, appId);
        }

        return null;
    }
}
