/*
 * Hosts one extension the way the AIR runtime does. The constructor initializes the extension and
 * opens a context bound to a Robolectric Activity. call() wraps plain Java values as FREObjects
 * and invokes a function by name, and status events collect in events. createContext() can be
 * called again, for example after dispose, to open a fresh context on the same extension. logs()
 * and contentViews() let tests inspect the Android log and the views the extension attached.
 */
package jp.alnovik;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Drives an extension as AIR does: initialize, createContext, then functions by name. */
public class AirRuntime {
    /**
     * setup() brings the Activity to the resumed state, so extensions can add views to its content
     * frame straight away.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /** Each status event as "code level". */
    public final List<String> events = new ArrayList<>();
    public final FREExtension extension;
    private FREContext context;

    public AirRuntime(FREExtension extension) {
        this.extension = extension;
        extension.initialize();
        // The context exists from here on, so tests can call functions right after construction.
        createContext();
    }

    public void createContext() {
        context = extension.createContext("");
        context.setActivity(activity);
        // Replaces the context and its listener, but events recorded earlier stay in the same
        // list.
        context.setStatusEventListener((code, level) -> events.add(code + " " + level));
    }

    /** Calls the named function with arguments made from Strings, Integers, Doubles and Booleans. */
    public FREObject call(String name, Object... values) throws Exception {
        FREObject[] args = new FREObject[values.length];
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            // Any value that is not a Boolean, Integer or Double is cast to String, so a Long or
            // Float argument throws ClassCastException.
            args[i] = value instanceof Boolean ? FREObject.newObject((Boolean) value)
                    : value instanceof Integer ? FREObject.newObject((Integer) value)
                    : value instanceof Double ? FREObject.newObject((Double) value)
                    : FREObject.newObject((String) value);
        }
        // Functions are looked up through getFunctions() on every call, so a context replaced by
        // createContext takes effect at once.
        return context.getFunctions().get(name).call(context, args);
    }

    /** The codes of the status events so far. */
    public List<String> codes() {
        // Splits at the first space only, so an event with an empty level, stored as "code ",
        // still gives just the code.
        return events.stream().map(event -> event.split(" ", 2)[0]).collect(Collectors.toList());
    }

    /** The messages logged under the tag. */
    public static List<String> logs(String tag) {
        // Messages come back in the order they were logged during the test, and repeated lines all
        // appear.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    public List<View> contentViews() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<View> views = new ArrayList<>();
        // Lists only the direct children of the content frame, in child order.
        for (int i = 0; i < content.getChildCount(); i++) {
            views.add(content.getChildAt(i));
        }
        return views;
    }
}
