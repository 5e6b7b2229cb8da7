/*
 * Entry point the AIR runtime calls for this extension. initialize sets the log tag to the
 * extension ID. createContext hands out a single Context per Extension, whatever context type is
 * requested. dispose disposes and drops that Context, so a later createContext builds a new one.
 */
package jp.alnovik.ump;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import jp.alnovik.ump.utils.Log;

public class Extension implements FREExtension
{

    public static String CLASS_NAME = "Extension";
    /**
     * Serves as both the log tag and the prefix of every function name that Context registers.
     */
    public static String EXTENSION_ID = "jp.alnovik.UMP";
    private Context context;

    @Override
    public void initialize()
    {
        Log.setProcessName(EXTENSION_ID);
        Log.d(CLASS_NAME, "initialize()");
    }

    @Override
    public FREContext createContext(String contextType)
    {
        Log.d(CLASS_NAME, "createContext()");
        if(context == null) {
            context = new Context();
        }
        return context;
    }

    @Override
    public void dispose()
    {
        Log.d(CLASS_NAME, "dispose()");
        context.dispose();
        context = null;
    }

}
