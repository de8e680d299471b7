/*
 * Standalone XOR decoder with its own lazily built 32767-entry key table, whose seed step adds 39.
 * Each input char is XORed with the table entry at the same index.
 */
package strings;

public final class XorDecoder implements Decoder2 {
    public static char[] xorTable;

    static {
        // Loading this class constructs a TextTable and discards it, so any work that constructor
        // does runs on first use of the decoder.
        new TextTable(null);
    }

    /**
     * The float argument is ignored.
     */
    public XorDecoder(float value) {
    }

    // Decodes a string by XOR-ing each char with a lazily generated key table.
    public static String xorDecode(String encoded) {
        char[] table = xorTable;
        int seed = 3;
        // Entries lie in 0..62. Input longer than 32767 chars throws.
        if(table == null) {
            xorTable = new char[32767];

            for(int i = 0; i < 32767; ++i) {
                seed = (seed + (i ^ seed) + 39) % 63;
                char next = (char)seed;
                xorTable[i] = next;
            }
        }

        char[] decoded = new char[encoded.length()];
        char[] input = encoded.toCharArray();

        for(int i = 0; i < encoded.length(); ++i) {
            char decodedChar = (char)(input[i] ^ xorTable[i]);
            decoded[i] += decodedChar;
        }

        return new String(decoded);
    }
}
