// Stand-in for the Adobe AIR runtime's Java API (the host), which no registry serves.
package com.adobe.fre;

/** One ActionScript value, held as the Java value it maps to: String, Integer, Boolean or Double. */
public class FREObject {
    private final Object value;

    protected FREObject(Object value) {
        this.value = value;
    }

    /**
     * None of these checks the thread, unlike AIR, which throws FREWrongThreadException off its
     * thread.
     */
    public static FREObject newObject(String value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(double value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    /** The host runs no ActionScript, so it has no class to make an instance of. */
    public static FREObject newObject(String className, FREObject[] constructorArgs) throws FREWrongThreadException {
        throw new IllegalStateException("No ActionScript class " + className + " in this host.");
    }

    public String getAsString() throws FRETypeMismatchException {
        return as(String.class);
    }

    public int getAsInt() throws FRETypeMismatchException {
        return as(Integer.class);
    }

    public boolean getAsBool() throws FRETypeMismatchException {
        return as(Boolean.class);
    }

    /** An int is a Number too. */
    public double getAsDouble() throws FRETypeMismatchException {
        return value instanceof Integer ? (Integer) value : as(Double.class);
    }

    private <T> T as(Class<T> type) throws FRETypeMismatchException {
        if (!type.isInstance(value)) {
            throw new FRETypeMismatchException(value + " is not a " + type.getSimpleName());
        }
        return type.cast(value);
    }
}
