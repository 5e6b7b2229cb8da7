/*
 * Thin wrapper over android.util.Log that uses one shared tag for every message and prefixes each
 * message with the caller's class name in brackets, as in "[Context] show()". Because the tag is a
 * static field, setProcessName changes it for every later call from any class.
 */
package jp.alnovik.max.utils;

public class Log
{

    /**
     * Tag used until setProcessName is first called.
     */
    private static String processName = "jp.alnovik.ane";

    public static void setProcessName(String name)
    {
        processName = name;
    }

    public static void v(String className, String message)
    {
        android.util.Log.v(processName, "[" + className + "] " + message);
    }

    public static void i(String className, String message)
    {
        android.util.Log.i(processName, "[" + className + "] " + message);
    }

    public static void d(String className, String message)
    {
        android.util.Log.d(processName, "[" + className + "] " + message);
    }

    public static void w(String className, String message)
    {
        android.util.Log.w(processName, "[" + className + "] " + message);
    }

    public static void e(String className, String message)
    {
        android.util.Log.e(processName, "[" + className + "] " + message);
    }
}
