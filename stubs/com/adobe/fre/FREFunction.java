// Stand-in for the Adobe AIR runtime's Java API (the host), which no registry serves.
package com.adobe.fre;

/** A native function that ActionScript calls by the name it is registered under in getFunctions(). */
public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
