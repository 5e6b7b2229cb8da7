package jp.alnovik.ump.utils;

/**
 * Prefixes each message with its class name in brackets and sends it to android.util.Log under one
 * shared tag, which setProcessName replaces for every later call.
 */
public class Log {
    private static String processName = "jp.alnovik.ane";

    public static void setProcessName(String process) {
        processName = process;
    }

    /**
     * Example: v("Show", "hi") logs "[Show] hi" at verbose level under the current tag.
     */
    public static void v(String className, String message) {
        android.util.Log.v(processName, "[" + className + "] " + message);
    }

    public static void i(String className, String message) {
        android.util.Log.i(processName, "[" + className + "] " + message);
    }

    public static void d(String className, String message) {
        android.util.Log.d(processName, "[" + className + "] " + message);
    }

    public static void w(String className, String message) {
        android.util.Log.w(processName, "[" + className + "] " + message);
    }

    public static void e(String className, String message) {
        android.util.Log.e(processName, "[" + className + "] " + message);
    }
}
