/*
 * Small text helpers: Locale.US formatting, HTML to Spanned conversion across API levels,
 * null-safe string equality and blank checks. It also holds a line separator read from a system
 * property when the class loads.
 */
package com.netflix.mediaclient.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.nio.charset.Charset;
import java.util.Locale;

public abstract class TextUtil {
    /** The text that stands for a value that is not set. */
    public static final String DEFAULT_VALUE = "";

    public static final String lineSeparator;

    static {
        Charset.forName(StringDecoder.decode(""));
        // System.getProperty returns null when the property is not set, so lineSeparator can be
        // null.
        lineSeparator = System.getProperty(StringDecoder.decode(""));
    }

    public static String format(String format, Object... args) {
        // With no arguments the string is returned unformatted, so a lone % stays as it is instead
        // of throwing. Locale.US keeps decimals such as 1.5 written with a dot.
        if (args != null && args.length >= 1) {
            format = String.format(Locale.US, format, args);
        }

        return format;
    }

    public static Spanned toSpanned(String html) {
        if (html == null) {
            return null;
        } else {
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FROM_HTML_MODE_LEGACY matches the behaviour of the single-argument form used
                // below API 24.
                spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(html);
            }

            return spanned;
        }
    }

    public static boolean isEqual(String first, String second) {
        boolean equal;
        if (first == null) {
            if (second == null) {
                equal = true;
            } else {
                equal = false;
            }
        } else {
            equal = first.equals(second);
        }

        return equal;
    }

    public static void checkBlank(String text) {
        isBlank(text);
    }

    public static boolean isBlank(String text) {
        // trim removes spaces and control characters, so "  " and "\t" both count as blank.
        return text == null || "".equals(text.trim());
    }
}
