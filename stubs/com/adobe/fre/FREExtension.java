// Stand-in for the Adobe AIR runtime's Java API (the host), which no registry serves.
package com.adobe.fre;

/** What the AIR runtime instantiates by class name: initialize(), then createContext(id), then dispose(). */
public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
