/*
 * Forwards messages to FRELog under one shared tag, with the caller's tag placed in brackets
 * inside the message.
 */
package jp.alnovik.TenjinExtension.utils;

/**
 * Extension Log class
 */
public class Log {
	/**
	 * Static and shared by every call, so setTAG changes the tag for all later messages.
	 */
	private static String TAG = "com.example.ANE";

	/**
	 * タグを設定する
	 */
	public static void setTAG(String tag) {
		Log.TAG = tag;
	}

	public static void v(String tag, String msg) {
		// For example, v("Init", "ok") logs "[Init] ok" under TAG.
		FRELog.v(Log.TAG, "[" + tag + "] " + msg);
	}

	public static void i(String tag, String msg) {
		FRELog.i(Log.TAG, "[" + tag + "] " + msg);
	}

	public static void d(String tag, String msg) {
		FRELog.d(Log.TAG, "[" + tag + "] " + msg);
	}

	public static void w(String tag, String msg) {
		FRELog.w(Log.TAG, "[" + tag + "] " + msg);
	}

	public static void e(String tag, String msg) {
		FRELog.e(Log.TAG, "[" + tag + "] " + msg);
	}
}
