// Stand-in for the Adobe AIR runtime's Java API (the host), which no registry serves.
package com.adobe.fre;

/** An ActionScript Array of FREObjects. */
public class FREArray extends FREObject {
    private final FREObject[] items;

    public FREArray(FREObject... items) {
        super(items);
        this.items = items;
    }

    public long getLength() {
        return items.length;
    }

    public FREObject getObjectAt(long index) {
        return items[(int) index];
    }
}
