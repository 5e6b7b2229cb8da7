/*
 * Converts between Java values and the AIR native-extension FREObject type. The getters read one
 * element of a function's argument array, and the newObject overloads wrap Java values so they can
 * be handed back. None of these methods throw: each catches the failure, prints its stack trace
 * and falls back to null, so callers must check for null.
 */
package jp.alnovik.TenjinExtension.utils;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class FREUtils {
	/**
	 * 指定したインデックス位置の文字列を取得する
	 */
	public static String getString(FREObject[] args, int index) {
		String result = null;
		// A null array or an index at or past its end skips the read and returns null.
		if (args != null && args.length > index) {
			try {
				result = args[index].getAsString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 指定したインデックス位置の数値を取得する
	 */
	public static Integer getInteger(FREObject[] args, int index) {
		Integer result = null;
		if (args != null && args.length > index) {
			try {
				// If the element is not a number, getAsInt throws, the catch runs, and null is
				// returned.
				result = args[index].getAsInt();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 指定したインデックス位置の真偽値を取得する
	 */
	public static Boolean getBoolean(FREObject[] args, int index) {
		Boolean result = null;
		if (args != null && args.length > index) {
			try {
				result = args[index].getAsBool();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 指定したインデックス位置の精度付き小数を取得する
	 */
	public static Double getDouble(FREObject[] args, int index) {
		Double result = null;
		if (args != null && args.length > index) {
			try {
				result = args[index].getAsDouble();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 指定したインデックス位置の配列を取得する
	 */
	public static String[] getStringArray(FREObject[] args, int index) {
		String[] result = null;
		if (args != null && args.length > index) {
			try {
				// If the argument is not an FREArray, the cast throws and null is returned.
				FREArray freArray = (FREArray) args[index];
				// The array is allocated before the loop. If element 1 of a 3-element array fails
				// to convert, the result keeps element 0 and nulls at indexes 1 and 2.
				result = new String[(int) freArray.getLength()];
				for (long i = 0; i < freArray.getLength(); i++) {
					result[(int) i] = freArray.getObjectAt(i).getAsString();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * initiate
	 */
	public static FREObject newObject(String value) {
		try {
			// If this throws FREWrongThreadException, null is returned.
			return FREObject.newObject(value);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * initiate
	 */
	public static FREObject newObject(int value) {
		try {
			return FREObject.newObject(value);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * initiate
	 */
	public static FREObject newObject(boolean value) {
		try {
			return FREObject.newObject(value);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * initiate
	 */
	public static FREObject newObject(double value) {
		try {
			return FREObject.newObject(value);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * initiate
	 */
	public static FREObject newObject(String className, FREObject[] constructorArgs) {
		try {
			// Unlike the scalar overloads, this catches any Exception, so any construction failure
			// yields null.
			return FREObject.newObject(className, constructorArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
