// Stand-in for Google's User Messaging Platform (consent) SDK, which no reachable registry serves.
package com.google.android.ump;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A debug geography, and the hashed ids of the devices that count as test devices. */
public class ConsentDebugSettings {
    /** Debug geographies as the UMP API numbers them. */
    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
        public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;

        private DebugGeography() {
        }
    }

    private final int debugGeography;
    private final List<String> testDeviceHashedIds;
    private final String deviceHashedId;

    private ConsentDebugSettings(Builder builder) {
        this.debugGeography = builder.debugGeography;
        this.testDeviceHashedIds = new ArrayList<>(builder.testDeviceHashedIds);
        this.deviceHashedId = hashedId(builder.context);
    }

    public int getDebugGeography() {
        return debugGeography;
    }

    /** Whether this device's hashed id is listed; when it is not, logs the id to list. */
    public boolean isTestDevice() {
        boolean listed = testDeviceHashedIds.contains(deviceHashedId);
        if (!listed) {
            Log.i("UserMessagingPlatform", "To use this device as a test device, add its hashed id: " + deviceHashedId);
        }
        return listed;
    }

    /** The MD5 of the device's ANDROID_ID, in upper-case hex. */
    private static String hashedId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes());
            return String.format(Locale.ROOT, "%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private final Context context;
        private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        private final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDebugGeography(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            testDeviceHashedIds.add(hashedId);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
