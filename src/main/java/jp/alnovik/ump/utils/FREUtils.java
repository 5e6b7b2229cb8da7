/*
 * Static helpers that read typed values out of the argument array AIR passes to a native function
 * and wrap Java values as FREObjects. Each single-value reader returns null when the array is
 * null, the position is past its end, or conversion throws, so callers must check for null rather
 * than catch. The writers return null instead of throwing when construction fails with the
 * exception they catch.
 */
package jp.alnovik.ump.utils;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class FREUtils {
    /**
     * Example: args of length 1 with position 1 fails the length check and gives null; a negative
     * position passes the check, and the array access then throws inside the try, also giving
     * null, as does a null element.
     */
    public static String getString(FREObject[] args, int position) {
        String result = null;

        if (args != null) {
            if (args.length > position) {
                try {
                    result = args[position].getAsString();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * The int from getAsInt is boxed so that null can stand for a missing or unreadable argument.
     */
    public static Integer getInteger(FREObject[] args, int position) {
        Integer result = null;

        if (args != null) {
            if (args.length > position) {
                try {
                    result = args[position].getAsInt();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public static Boolean getBoolean(FREObject[] args, int position) {
        Boolean result = null;

        if (args != null) {
            if (args.length > position) {
                try {
                    result = args[position].getAsBool();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public static Double getDouble(FREObject[] args, int position) {
        Double result = null;

        if (args != null) {
            if (args.length > position) {
                try {
                    result = args[position].getAsDouble();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public static String[] getStringArray(FREObject[] args, int position) {
        String[] result = null;

        if (args != null) {
            if (args.length > position) {
                try {
                    // A non-array argument fails this cast and yields null, but once the array is
                    // assigned, a failing element leaves it returned with that slot and all later
                    // slots null.
                    FREArray list = (FREArray) args[position];
                    result = new String[(int) list.getLength()];
                    for (int i = 0; i < list.getLength(); i++) {
                        result[i] = list.getObjectAt(i).getAsString();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Returns null when called off the runtime's thread, since FREWrongThreadException is caught
     * here; the int, boolean and double overloads below behave the same way.
     */
    public static FREObject newObject(String value) {
        FREObject object = null;
        try {
            object = FREObject.newObject(value);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return object;
    }

    public static FREObject newObject(int value) {
        FREObject object = null;
        try {
            object = FREObject.newObject(value);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return object;
    }

    public static FREObject newObject(boolean value) {
        FREObject object = null;
        try {
            object = FREObject.newObject(value);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return object;
    }

    public static FREObject newObject(double value) {
        FREObject object = null;
        try {
            object = FREObject.newObject(value);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Builds an instance of the named ActionScript class with the given constructor arguments; any
     * exception, not only a wrong-thread one, gives null.
     */
    public static FREObject newObject(String className, FREObject[] args) {
        FREObject result = null;
        try {
            result = FREObject.newObject(className, args);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
