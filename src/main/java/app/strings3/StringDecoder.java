/*
 * Holds a singleton with two maps that nothing in this class fills, plus a static helper that XORs
 * each char of a string with a lazily built 32767-entry table of values from 0 to 62.
 */
package app.strings3;

import java.util.HashMap;

public final class StringDecoder {
    public static char[] decodeTable;
    public static final StringDecoder INSTANCE = new StringDecoder();
    public final HashMap entries = new HashMap();
    public final HashMap lookup = new HashMap();

    public static String decodeXorString(String str) {
        int key = 3;
        int index = 0;
        // The XOR key table is built once, on first use.
        if (decodeTable == null) {
            decodeTable = new char[32767];
            for (int i = 0; i < 32767; i++) {
                // Same recurrence as the other XOR helpers in this code, but with the constant
                // 120, and with a table of its own.
                key = ((key + (key ^ i)) + 120) % 63;
                decodeTable[i] = (char) key;
            }
        }
        char[] result = new char[str.length()];
        char[] chars = str.toCharArray();
        for (; index < str.length(); index++) {
            result[index] = (char) (chars[index] ^ decodeTable[index]);
        }
        return new String(result);
    }
}
