/*
 * Turns bytes into hex or Base64 text, and adds or strips padding to a multiple of 16 bytes in
 * which each pad byte holds the pad length, logging lengths along the way. The hex digits, log tag
 * and messages are static strings that init assigns when the class loads, so toHex and the logging
 * calls rely on init having run.
 */
package com.netflix.mediaclient.util;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.Log;

public abstract class ByteCodec {
    static String hexDigits = "";
    static String nullInputMessage = "";
    static String logTag = "";
    static String padLengthPrefix = "";
    static String padValuePrefix = "";
    static String padDoneMessage = "";
    static String unpadPrefix = "";
    static String unpadSuffix = "";
    static String emptyInputMessage = "";

    /** The bytes as hex, as the device tag's log lines show them. */
    public static String encode(byte[] data) {
        return toHex(data);
    }

    public static String toHex(byte[] data) {
        if (data == null) {
            return "";
        }

        // Each input byte becomes two characters, so the builder is sized exactly and never grows.
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; ++i) {
            int d = (int) data[i];
            // The byte is sign-extended to an int, and masking each nibble with 0x0F keeps indices
            // in 0 to 15. For 0xAB (-85) this picks entries 10 and 11, so hexDigits must hold at
            // least 16 characters.
            sb.append(hexDigits.charAt((d >> 4) & 0x0F)).append(hexDigits.charAt(d & 0x0F));
        }

        return sb.toString();
    }

    /**
     * Pads the input up to the next multiple of 16 bytes; every pad byte holds the pad length.
     */
    public static byte[] pad(byte[] input) {
        if (input == null) {
            throw new IllegalArgumentException(nullInputMessage);
        }

        Log.debug(logTag, padLengthPrefix + input.length);
        byte[] result;
        byte padding;
        Log.debug(logTag, padDoneMessage);
        // The result is always 1 to 16. A 20-byte input gives 16 - 4 = 12 pad bytes and 32 bytes
        // in all, and a 32-byte input gains a full extra block of 16. The last byte therefore
        // always holds the pad length for unpad.
        padding = (byte) (16 - (input.length % 16));
        Log.debug(logTag,padValuePrefix + padding);
        result = new byte[input.length + padding];

        for (int i = 0; i < input.length; ++i) {
            result[i] = input[i];
        }
        for (int i = 0; i < padding; ++i) {
            result[input.length + i] = padding;
        }

        return result;
    }

    public static byte[] unpad(byte[] input) {
        if (input == null || input.length < 1) {
            throw new IllegalArgumentException(emptyInputMessage);
        }

        // The pad length is read from the final byte, as a signed value. A 32-byte input ending in
        // 12 keeps its first 20 bytes.
        int padding = input[input.length - 1];

        Log.debug(logTag, unpadPrefix + padding + unpadSuffix);

        byte[] result = new byte[input.length - padding];
        for (int i = 0; i < (input.length - padding); ++i) {
            result[i] = input[i];
        }

        return result;
    }

    public static String toBase64(@Nullable byte[] binary) {
        if (binary == null) {
            return "";
        }
        // NO_WRAP keeps the output on one line with no line breaks. Null input gives an empty
        // string, as it does in toHex.
        return Base64.encodeToString(binary, Base64.NO_WRAP);
    }

    static {
        init(false);
    }

    public static void init(boolean force) {
        if (force) init(false);

        nullInputMessage = StringDecoder.decode("");
        hexDigits = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        padValuePrefix = StringDecoder.decode("");
        unpadSuffix = StringDecoder.decode("");
        unpadPrefix = StringDecoder.decode("");
        padDoneMessage = StringDecoder.decode("");
        padLengthPrefix = StringDecoder.decode("");
        emptyInputMessage = StringDecoder.decode("");
    }
}
