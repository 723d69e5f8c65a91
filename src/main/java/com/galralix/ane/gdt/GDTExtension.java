/*
 * Every createContext call builds a new GDTExtensionContext and overwrites the static field, so
 * the static dispatch always reaches the newest context.
 */
package com.galralix.ane.gdt;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The class the AIR runtime loads. It keeps the one context it creates in {@link #context}, which
 * the functions read and write.
 */
public class GDTExtension implements FREExtension {
    public static GDTExtensionContext context;

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String type) {
        context = new GDTExtensionContext();
        return context;
    }

    @Override
    public void dispose() {
    }

    public static void dispatchStatusEventAsync(String code, String level) {
        // Throws NullPointerException if called before createContext, while context is still null.
        context.dispatchStatusEventAsync(code, level);
    }
}
