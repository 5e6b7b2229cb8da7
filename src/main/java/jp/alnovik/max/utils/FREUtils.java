/*
 * Static helpers for an AIR native extension that read typed values from the argument array the
 * runtime passes in and wrap Java values as FREObjects to hand back. Every reader returns null
 * instead of throwing when the array is null, the index is out of range or the conversion fails,
 * printing the stack trace in the failure case. Every newObject overload also returns null when
 * creation fails, so callers must null-check both directions.
 */
package jp.alnovik.max.utils;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class FREUtils
{
	public static String getString(FREObject[] args,int index)
	{
		String str = null;
		// A negative index passes this check, but the resulting ArrayIndexOutOfBoundsException is
		// caught below, so it also yields null. A null element yields null the same way.
		if (args != null && args.length > index) {
			try {
				str = args[index].getAsString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return str;
	}

	/**
	 * Returns a boxed Integer so that null can mean missing or unconvertible, as distinct from a
	 * real 0.
	 */
	public static Integer getInteger(FREObject[] args,int index)
	{
		Integer i = null;
		if (args != null && args.length > index) {
			try {
				i = args[index].getAsInt();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return i;
	}

	public static Boolean getBoolean(FREObject[] args,int index)
	{
		Boolean b = null;
		if (args != null && args.length > index) {
			try {
				b = args[index].getAsBool();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return b;
	}

    public static Double getDouble(FREObject[] args,int index)
    {
        Double d = null;
        if (args != null && args.length > index) {
            try {
                d = args[index].getAsDouble();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return d;
    }

	public static String[] getStringArray(FREObject[] args,int index)
	{
		String[] a = null;
		if (args != null && args.length > index) {
			try {
				// If the argument is not an AIR array, this cast throws ClassCastException, which
				// is caught below, and null is returned.
				FREArray arr = (FREArray)args[index];
				// The array is assigned before the loop. If element k fails to convert, a partly
				// filled array is returned, with entries k onward left null, rather than null
				// itself.
				a = new String[(int)arr.getLength()];
				for (int i=0;i<arr.getLength();i++) {
					a[i] = arr.getObjectAt(i).getAsString();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return a;
	}

	/**
	 * Only the wrong-thread exception is caught here, and null is returned in that case.
	 */
	public static FREObject newObject(String value)
	{
		try {
			return FREObject.newObject(value);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}

    public static FREObject newObject(int value)
    {
        try {
            return FREObject.newObject(value);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return null;
    }

	public static FREObject newObject(boolean value)
	{
		try {
			return FREObject.newObject(value);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}


    public static FREObject newObject(double value)
    {
        try {
            return FREObject.newObject(value);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates an instance of the named ActionScript class with the given constructor arguments.
     * Unlike the primitive overloads, this one catches every Exception, so any construction
     * failure yields null.
     */
    public static FREObject newObject(String className, FREObject[] constructorArgs)
    {
        try {
            return FREObject.newObject(className, constructorArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
