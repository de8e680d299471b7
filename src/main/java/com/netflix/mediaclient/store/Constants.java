/*
 * Holds fixed strings for the store: a prefix, a secret, a separator and a delimiter.
 */
package com.netflix.mediaclient.store;

import com.netflix.mediaclient.util.StaticInitializer;

public final class Constants {
    private static String prefix;

    static {
        // Runs once, on first use of the class, before the prefix is assigned.
        StaticInitializer.run();
        prefix = "NFANDROID1-";
    }

    public static String getPrefix() {
        return prefix;
    }

    public static String getSecret() {
        return "YOUR_SECRET_HERE";
    }

    public static String getSeparator() {
        return "-";
    }

    public static String getDelimiter() {
        return "_";
    }
}
