/*
 * Decodes a string by XOR-ing each character with the entry at the same position in a 32767-entry
 * table built on first use.
 */
package app.strings2;

public final class StringDecoder {
    public static char[] xorTable;

    // Decodes a string XOR-ed with a generated key table.
    public static String decryptString(String encryptedString) {
        int seed = 3;
        // The table is built once, from a running seed, and then reused; the modulo keeps every
        // entry between 0 and 62.
        if (xorTable == null) {
            xorTable = new char[32767];
            for (int i = 0; i < 32767; i++) {
                seed = (((i ^ seed) + seed) + 22) % 63;
                xorTable[i] = (char) seed;
            }
        }
        char[] decryptedString = new char[encryptedString.length()];
        char[] stringValue = encryptedString.toCharArray();
        for (int i = 0; i < encryptedString.length(); i++) {
            // decryptedString starts as all zero chars, so the addition just stores the XOR
            // result.
            decryptedString[i] = (char) (decryptedString[i] + (stringValue[i] ^ xorTable[i]));
        }
        return new String(decryptedString);
    }
}
