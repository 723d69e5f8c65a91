/*
 * Shared base for the functions: call stores the context's activity for later use and returns
 * null, and getStringFromFREObject reads string arguments.
 */
package com.galralix.ane.gdt.functions;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class BaseFunction implements FREFunction {
    protected Activity activity;

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        activity = freContext.getActivity();
        return null;
    }

    /** Returns the object's string, or null where it holds none. */
    protected String getStringFromFREObject(FREObject freObject) {
        try {
            return freObject.getAsString();
        } catch (Exception e) {
            // Catching every exception makes a null argument, which raises NullPointerException,
            // also read as null.
            return null;
        }
    }
}
