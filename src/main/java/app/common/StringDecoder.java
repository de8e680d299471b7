/*
 * Turns an encoded string into plain text by XORing each character with the entry at the same
 * index of a shared static table, which is built lazily.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public final class StringDecoder {
    public static char[] decodeTable;
    @NotNull
    public static final StringDecoder INSTANCE = new StringDecoder();

    private StringDecoder() {}

    public static String decodeString(String encoded) {
        int key = 3;
        // The table is filled once on first use and later calls reuse it, so an input longer than
        // 32767 characters throws ArrayIndexOutOfBoundsException.
        if (decodeTable == null) {
            decodeTable = new char[32767];
            for (int i = 0; i < decodeTable.length; i++) {
                // Each entry depends on the one before it, and the modulo keeps every entry
                // between 0 and 62.
                key = (key + (key ^ i) + 56) % 63;
                decodeTable[i] = (char) key;
            }
        }
        char[] result = new char[encoded.length()];
        char[] encodedChars = encoded.toCharArray();
        for (int i = 0; i < encoded.length(); i++) {
            result[i] += (char) (encodedChars[i] ^ decodeTable[i]);
        }
        return new String(result);
    }
}
