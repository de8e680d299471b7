/*
 * Helpers that inspect error objects of type set. Each isErrorCode check returns false for null;
 * otherwise it logs the error's fields at debug level and compares the value of set() with fixed
 * numbers. join builds a semicolon-separated string from a list.
 */
package com.netflix.mediaclient.util;

import com.netflix.mediaclient.Log;

import java.util.List;

public final class MslErrors {
    private static void logError(com.netflix.msl.d.set error) {
        Log.debug("nf_msl_utils", "Error message: " + error.setIsValid());
        Log.debug("nf_msl_utils", "Error code: " + error.CompositeMetrics());
        Log.debug("nf_msl_utils", "Error user message: " + error.isValid());
        Log.debug("nf_msl_utils", "Error internal code: " + error.set());
    }

    /**
     * Items are separated by ';' with none at either end: ["a","b","c"] gives "a;b;c", a one-item
     * list gives that item, and an empty list gives "".
     */
    public static String join(List<String> list) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < list.size(); i++) {
            if (first) {
                first = false;
            } else {
                sb.append(";");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static boolean isErrorCode207007(com.netflix.msl.d.set error) {
        if (error != null) {
            logError(error);
            if (error.set() == 207007) {
                return true;
            }
        }
        return false;
    }

    public static boolean isErrorCode207003(com.netflix.msl.d.set error) {
        if (error != null) {
            logError(error);
            if (error.set() == 207003) {
                return true;
            }
        }
        return false;
    }

    public static boolean isErrorCode207004(com.netflix.msl.d.set error) {
        if (error != null) {
            logError(error);
            if (error.set() == 207004) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when set() returns either number. When the first comparison fails, the error is logged
     * a second time before the second comparison; null returns false.
     */
    public static boolean isErrorCode204042OrErrorCode207014(com.netflix.msl.d.set error) {
        if (error != null) {
            logError(error);
            if (error.set() == 204042) {
                return true;
            }
        }
        if (error != null) {
            logError(error);
            if (error.set() == 207014) {
                return true;
            }
        }
        return false;
    }
}
