/*
 * Availability with three states, UNKNOWN, NOT_AVAILABLE and AVAILABLE, exposed as Kotlin
 * EnumEntries. The enum also carries its own decode routine and key table, separate from
 * StatusCodeError2's.
 */
package app.state2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Availability {
    UNKNOWN,
    NOT_AVAILABLE,
    AVAILABLE;

    public static char[] xorKey;
    /**
     * Built from values() once at class initialization.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    // Builds the shared key table once, then XORs each char of the input with it.
    public static String decode(String in) {
        if (xorKey == null) {
            xorKey = new char[0x7fff];
            int ki = 3;
            for (int i = 0; i < 0x7fff; i++) {
                // The modulo keeps every entry in 0..62. The constant added here is not the one
                // StatusCodeError2.decode uses.
                ki = (ki + (ki ^ i) + 114) % 63;
                xorKey[i] = (char)ki;
            }
        }
        char[] out = new char[in.length()];
        char[] encrypted = in.toCharArray();
        for (int i = 0 ; i < in.length(); i++) {
            // out starts zero-filled, so += sets each character.
            out[i] += encrypted[i] ^ xorKey[i];
        }
        return new String(out);
    }
}
