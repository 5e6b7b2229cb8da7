/*
 * Creates and tears down the extension's single TenjinContext: createContext builds it on the
 * first request and returns the same object afterwards, and dispose disposes it and clears the
 * field so that a later createContext makes a new one.
 */
package jp.alnovik.TenjinExtension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import jp.alnovik.TenjinExtension.utils.Log;

/**
 * Entry point that hands out one shared TenjinContext for every createContext call, whatever
 * contextType is given.
 */
public class TenjinExtension implements FREExtension {
    public static String LOG_TAG = TenjinExtension.class.getSimpleName();
    private TenjinContext context;

    public TenjinExtension() {
        // Sets the shared log tag before any other logging here.
        Log.setTAG("jp.alnovik.TenjinExtension");
        Log.d(LOG_TAG, "constructor()");
    }

    @Override
    public FREContext createContext(String contextType) {
        Log.d(LOG_TAG, "createContext()");
        if(context == null) {
            context = new TenjinContext();
        }
        return context;
    }

    @Override
    public void initialize() {
        Log.d(LOG_TAG,"initialize()");
    }

    @Override
    public void dispose() {
        Log.d(LOG_TAG, "dispose()");
        context.dispose();
        context = null;
    }

}
