/*
 * Provides a single shared UiState value, built once by passing 0 to the UiState constructor. It
 * also carries a lazily built string decoder of the same form as the others.
 */
package ui.state;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class StateHolder extends UiState {
    @NotNull
    public static final StateHolder INSTANCE = new StateHolder();
    public static char[] decodeTable;

    /**
     * The private constructor makes INSTANCE the only StateHolder. The 0 goes to UiState's
     * constructor.
     */
    private StateHolder() {
        super(0);
    }

    // Decodes an obfuscated string with a lazily generated XOR table.
    public static String decodeString(String str) {
        // The table is created on the first call (step 95, entries 0 to 62) and kept in the static
        // field for later calls.
        char[] cArr = decodeTable;
        int i = 3;
        if (cArr == null) {
            cArr = new char[32767];
            for (int i2 = 0; i2 < 32767; i2++) {
                i = (i + (i ^ i2) + 95) % 63;
                cArr[i2] = (char) i;
            }
            decodeTable = cArr;
        }
        char[] cArr2 = new char[str.length()];
        char[] charArray = str.toCharArray();
        int length = str.length();
        for (int i3 = 0; i3 < length; i3++) {
            // Each char is the input XORed with the table char at the same index. Strings longer
            // than 32767 chars run past the table and throw.
            cArr2[i3] = (char) (cArr2[i3] + (charArray[i3] ^ cArr[i3]));
        }
        return new String(cArr2);
    }
}
