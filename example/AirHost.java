/*
 * Replays a text file of calls against one native extension inside a Robolectric-built Activity.
 * It prints each function's result, each status event and the views in the content frame. run()
 * reads the file named by the calls system property line by line, skips blank and # lines, and
 * hands the rest to perform(), which splits each line into words with WORD. An extension line must
 * come before any function or dispose line, because both use the context and function map it sets
 * up. object() turns argument words into FREObjects, describe() renders results, and printViews()
 * reports the content frame before dispose and at the end.
 */
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays the AIR runtime's part for the extensions: runs the calls file named by -Dcalls= against
 * an Activity that Robolectric builds. See README.md for the file's lines.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {
    /**
     * A word is either a double-quoted string, where a backslash escapes the next character so an
     * inner quote stays inside, or any run of non-space characters. For the line foo "a b" 3 this
     * yields foo, "a b" with its quotes kept, and 3.
     */
    private static final Pattern WORD = Pattern.compile("\"((?:\\\\.|[^\"\\\\])*)\"|(\\S+)");

    /**
     * setup() takes the Activity through create, start and resume before any extension sees it, so
     * views added to its content frame are live at once.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private FREExtension extension;
    private FREContext context;
    private Map<String, FREFunction> functions;

    @Test
    public void run() throws Exception {
        // Routes android.util.Log output, including the extensions' own log lines, to standard
        // output alongside the printed results.
        ShadowLog.stream = System.out;
        String calls = System.getProperty("calls");
        assertNotNull("Name the calls file with -Dcalls=", calls);
        for (String line : Files.readAllLines(Paths.get(calls))) {
            line = line.trim();
            // Only whole-line comments are skipped here; a # comment after the words is cut off in
            // perform.
            if (!line.isEmpty() && !line.startsWith("#")) {
                perform(line);
            }
        }
        printViews("at the end");
    }

    private void perform(String line) throws Exception {
        List<String> words = new ArrayList<>();
        Matcher matcher = WORD.matcher(line);
        // Stops at the first word that begins with #, so the rest of the line is ignored; a quoted
        // "#x" begins with a quote and is kept.
        while (matcher.find() && !matcher.group().startsWith("#")) {
            words.add(matcher.group());
        }
        // The trimmed line is non-empty and does not start with #, so there is always at least one
        // word here, and the first one picks the action.
        String name = words.get(0);
        if (name.equals("extension")) {
            // The class needs a public no-argument constructor. The new context replaces any
            // earlier one, so later function lines resolve against the latest extension.
            extension = (FREExtension) Class.forName(words.get(1)).getDeclaredConstructor().newInstance();
            extension.initialize();
            context = extension.createContext("");
            context.setActivity(activity);
            // Events print as soon as they are dispatched, so they appear between the result lines
            // in call order.
            context.setStatusEventListener((code, level) -> System.out.println("event " + code + " " + level));
            functions = context.getFunctions();
        } else if (name.equals("dispose")) {
            // Printed first so the output shows what dispose removes, to compare with the listing
            // at the end.
            printViews("before dispose");
            extension.dispose();
        } else {
            FREFunction function = functions.get(name);
            assertNotNull("No function " + name, function);
            // Every word after the name becomes an argument, in order; a line with only the name
            // calls the function with an empty array.
            FREObject[] args = new FREObject[words.size() - 1];
            for (int i = 0; i < args.length; i++) {
                args[i] = object(words.get(i + 1));
            }
            System.out.println(name + " -> " + describe(function.call(context, args)));
        }
    }

    /** "text" a String, true or false a Boolean, a whole number an int, any other number a Number. */
    private static FREObject object(String word) throws Exception {
        // Strips the surrounding quotes and replaces each backslash pair with its second
        // character, so "a\"b" becomes a"b.
        if (word.startsWith("\"")) {
            return FREObject.newObject(word.substring(1, word.length() - 1).replaceAll("\\\\(.)", "$1"));
        } else if (word.equals("true") || word.equals("false")) {
            return FREObject.newObject(Boolean.parseBoolean(word));
        } else if (word.matches("-?\\d+")) {
            return FREObject.newObject(Integer.parseInt(word));
        }
        // Any other unquoted word, such as abc, makes parseDouble throw and ends the run.
        return FREObject.newObject(Double.parseDouble(word));
    }

    /**
     * Tries the getters in the order string, boolean, int, double and keeps the first one that
     * does not throw. Strings are quoted so that "1" can be told apart from 1.
     */
    private static String describe(FREObject result) {
        if (result == null) {
            return "null";
        }
        try {
            return "\"" + result.getAsString() + "\"";
        } catch (Exception notString) {
            try {
                return String.valueOf(result.getAsBool());
            } catch (Exception notBoolean) {
                try {
                    return String.valueOf(result.getAsInt());
                } catch (Exception notInt) {
                    try {
                        return String.valueOf(result.getAsDouble());
                    } catch (Exception notNumber) {
                        // Used only when every getter throws.
                        return result.getClass().getSimpleName();
                    }
                }
            }
        }
    }

    private void printViews(String when) {
        // Runs pending main-looper tasks first, so views the extension posted are attached before
        // they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("views " + when + ": " + content.getChildCount());
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            // The cast expects FrameLayout params. Gravity prints in hex, so -1 shows as ffffffff.
            int gravity = ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
            // Any visibility other than VISIBLE or INVISIBLE is reported as GONE.
            String visibility = view.getVisibility() == View.VISIBLE ? "VISIBLE"
                    : view.getVisibility() == View.INVISIBLE ? "INVISIBLE" : "GONE";
            System.out.println("view " + view.getClass().getSimpleName() + " size " + view.getWidth() + "x" + view.getHeight()
                    + " x " + view.getX() + " y " + view.getY() + " scale " + view.getScaleX() + "x" + view.getScaleY()
                    + " " + visibility + " gravity 0x" + Integer.toHexString(gravity));
        }
    }
}
