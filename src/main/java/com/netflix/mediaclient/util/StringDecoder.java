/*
 * The reader that this package's classes call for their hidden strings. The hidden text is not in
 * this tree, so it decodes nothing: it gives back what it is handed.
 */
package com.netflix.mediaclient.util;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
