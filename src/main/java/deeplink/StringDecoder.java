/*
 * Turns a string into another of the same length by XOR-ing each char with the entry at the same
 * index of a static key table.
 */
package deeplink;

public final class StringDecoder implements Decoder2 {

    public static char[] keyTable;

    public static String decode(String str) {
        int i = 3;
        // Built once on first use: each of the 32767 entries is the previous value run through j %
        // 63, so every entry lies between 0 and 62.
        if (keyTable == null) {
            keyTable = new char[32767];
            for (int i2 = 0; i2 < 32767; i2++) {
                int j = i + (i ^ i2) + 85;
                i = j % 63;
                keyTable[i2] = (char) i;
            }
        }
        char[] buf = new char[str.length()];
        char[] chars = str.toCharArray();
        // Inputs longer than 32767 chars index past the table and throw
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < str.length(); index++) {
            buf[index] = (char) (buf[index] + (keyTable[index] ^ chars[index]));
        }
        return new String(buf);
    }
}
