/*
 * Supplies fixed string pieces through static getters: a key, an application prefix, a dash and an
 * underscore.
 */
package com.netflix.mediaclient.b;

import com.netflix.mediaclient.util.AppInitializer;

/**
 * Device Constants.
 *
 */
public final class DeviceConstants {
    /**
     * Key.
     */
    private static final String KEY = "KEY_PLACEHOLDER";

    /**
     * Application Prefix.
     */
    private static String prefix;

    static {
        // The static block runs on the first call to any getter, so AppInitializer.initialize runs
        // once before prefix is assigned and can be read.
        AppInitializer.initialize();
        prefix = "NFANDROID1-";
    }

    /**
     * Dash.
     */
    private static final String DASH = "-";

    /**
     * Underscore.
     */
    private static final String UNDERSCORE = "_";

    /**
     * Get the key.
     * @return the key.
     */
    public static String getKey() {
        return KEY;
    }

    /**
     * Get the application prefix.
     * @return the application prefix
     */
    public static String getPrefix() {
        return prefix;
    }

    /**
     * Get the dash '-' string.
     * @return the dash
     */
    public static String getDash() {
        return DASH;
    }

    /**
     * Get the underscore '_' string.
     * @return the underscore
     */
    public static String getUnderscore() {
        return UNDERSCORE;
    }
}
