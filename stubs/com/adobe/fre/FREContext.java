// Stand-in for the Adobe AIR runtime's Java API (the host), which no registry serves.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * One extension context. The host hands it the activity and a listener for its status events
 * through the two host hooks, setActivity and setStatusEventListener.
 */
public abstract class FREContext {
    private Activity activity;
    private BiConsumer<String, String> statusEventListener;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    /** Hands code and level to the host's listener; without one the event is dropped, as AIR does. */
    public void dispatchStatusEventAsync(String code, String level) {
        // Here the listener runs at once on the calling thread, so events are in place when call()
        // returns; AIR instead queues the event and delivers it to ActionScript later.
        if (statusEventListener != null) {
            statusEventListener.accept(code, level);
        }
    }

    /** Host hook: the activity that getActivity() returns. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Host hook: receives each status event as (code, level). */
    public void setStatusEventListener(BiConsumer<String, String> listener) {
        this.statusEventListener = listener;
    }
}
