// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: the runtime
// loads the extension class and asks it for a context. Not packed into the jar.
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String type);

    void dispose();
}
