/*
 * Maps a string to one of equal length by XOR-ing each char with the same-position entry of a
 * shared table.
 */
package msl.header;

public final class StringDecoder {
    public static char[] decodeTable;

    public static String decodeString(String obfuscated) {
        if (decodeTable == null) {
            // Built on the first call only. Input longer than 32767 chars overruns the table
            // index.
            decodeTable = new char[32767];
            for (int i = 0, prev = 3; i < decodeTable.length; i++) {
                prev = (prev + (prev ^ i) + 39) % 63;
                decodeTable[i] = (char)prev;
            }
        }
        char[] decoded = new char[obfuscated.length()];
        char[] toDecode = obfuscated.toCharArray();
        for (int i = 0; i < obfuscated.length(); i++) {
            decoded[i] += (char)(toDecode[i] ^ decodeTable[i]);
        }
        return new String(decoded);
    }
}
