/*
 * Holds the mutable identity fields that DeviceRegistrar fills in, plus two static string helpers
 * that it uses. separator is copied from CryptoDefaults.value once, when the class loads.
 * buildDeviceModel reads the platform manufacturer and model strings and joins them within a fixed
 * length budget. sanitize reduces any string to the upper-case alphabet of A-Z, 0-9, '-' and '='.
 */
package app.device.identity;

import android.os.Build;

import app.crypto2.CryptoDefaults;

import java.util.Locale;

/**
 * Shared state and string helpers for building a device identity.
 */
public abstract class DeviceIdentityBase implements AnimatedSheetContent {
    public static final String separator;
    public static final String EMPTY_PREFIX = "";
    public static final String EMPTY_SUFFIX = "";

    /**
     * DeviceRegistrar.register sets this value, and getIdentifier reads it back.
     */
    public String identifier;
    public byte[] payload;
    public String prefix;

    /**
     * DeviceRegistrar.register assigns esn, sessionId, token and signature; nothing in this class
     * sets them.
     */
    public String esn;
    public String sessionId;
    public String token;
    public String signature;

    static { separator = CryptoDefaults.value; }

    /**
     * Joins manufacturer (at most 10 characters) and model, capping the total at 31 characters.
     */
    public static String buildDeviceModel() {
        StringBuilder sb = new StringBuilder();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Starts at 10 so that a truncated manufacturer leaves the model 31 - 10 = 21 characters.
        int manufacturerLen = 10;
        if (manufacturer != null && !"".equals(manufacturer.trim())) {
            if (manufacturer.length() <= 10) {
                manufacturerLen = manufacturer.length();
            } else {
                manufacturer = manufacturer.substring(0, 10);
            }
            sb.append(manufacturer);
        } else {
            sb.append(DeviceTagBuilder.decodeString(""));
            // With no usable manufacturer, the model may use all 31 characters.
            manufacturerLen = 0;
        }
        sb.append("");
        if (model != null && !"".equals(model.trim())) {
            // Example: a 7-character manufacturer leaves 24 characters, so a 30-character model is
            // cut to its first 24.
            int remaining = 31 - manufacturerLen;
            if (model.length() <= remaining) {
                sb.append(model);
            } else {
                sb.append(model.substring(0, remaining));
            }
        } else {
            sb.append(DeviceTagBuilder.decodeString(""));
        }
        return sb.toString();
    }

    /**
     * Upper-cases the input and replaces every character other than A-Z, 0-9, '-' and '=' with '='.
     */
    public static String sanitize(String input) {
        // Null, empty and whitespace-only input all return early.
        if (input == null || "".equals(input.trim())) {
            return "";
        }
        // Locale.ENGLISH makes the upper-casing independent of the device locale; for example,
        // "a.b-1" becomes "A=B-1".
        String upper = input.toUpperCase(Locale.ENGLISH);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < upper.length(); i++) {
            char c = upper.charAt(i);
            if ((c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '-' && c != '=') {
                c = '=';
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public final String getIdentifier() {
        return identifier;
    }
}
