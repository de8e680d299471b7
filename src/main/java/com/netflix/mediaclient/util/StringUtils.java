/*
 * Null-safe string helpers: blank checks, equality, whitespace replacement, HTML parsing and
 * formatting that does not depend on the device locale. Null input gives false, an empty string,
 * or null, depending on the method.
 */
package com.netflix.mediaclient.util;

import android.text.Html;
import android.text.Spanned;

import java.nio.charset.Charset;
import java.util.Locale;

public final class StringUtils {
    private final static Charset UTF8 = Charset.forName("UTF-8");

    public final static String LINE_SEPARATOR = System.getProperty("line.separator");

    public static final String LINE_BREAK = "\n";

    public static boolean isNullOrBlank(String string) {
        // trim() strips every character at or below U+0020, so "\t \n" counts as blank.
        return string == null || "".equals(string.trim());
    }

    public static boolean areEqual(String string1, String string2) {
        if (string1 == null) {
            return string2 == null;
        }
        return string1.equals(string2);
    }

    public static boolean isNotBlank(String string) {
        return string != null && !("".equals(string.trim()));
    }

    public static boolean isEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence string) {
        return !isEmpty(string);
    }

    public static String trimAndReplaceWhitespace(String string, String replacement) {
        String trim;
        if (string != null) {
            // Trims the ends first, then replaces each inner whitespace character one by one: "  a
            // b " with "_" gives "a__b".
            trim = string.trim().replaceAll("\\s", replacement);
        } else {
            trim = "";
        }
        return trim;
    }

    public static String replaceWhitespace(String string, String replacement, boolean includeTags) {
        if (string == null) {
            return "";
        }
        String resultWithoutSpaces = string.replaceAll("\\s", replacement);
        return resultWithoutSpaces;
    }

    public static Spanned fromHtml(String html) {
        if (html == null) {
            return null;
        } else {
            // Flag 0 is the legacy parsing mode of Html.fromHtml.
            return Html.fromHtml(html, 0);
        }
    }

    public static String format(String format, Object... args) {
        if (args != null && args.length > 0) {
            // Locale.US keeps the output the same on every device, for example "1.5" rather than
            // "1,5".
            return String.format(Locale.US, format, args);
        } else {
            // With no arguments the string is returned without being parsed, so a lone "%" does
            // not throw.
            return format;
        }
    }
}
