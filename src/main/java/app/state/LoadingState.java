/*
 * Singleton Loading case of FriendsSummary, with the same equals, constant hashCode and toString
 * pattern as IdleState. It also carries a decode helper with its own lazily built key table. That
 * generator adds 47 where DeviceIdFetchCallback's adds 60, so the two tables differ and their
 * encoded strings cannot be swapped.
 */
package app.state;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class LoadingState implements FriendsSummary {
    @NotNull
    public static final LoadingState INSTANCE = new LoadingState();
    public static char[] keyTable;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadingState;
    }

    // XORs each char with a lazily generated key table.
    public static String decode(String str) {
        // The table is built once on the first call; each entry lies in 0..62 because of the
        // modulo, and input length must not exceed 32767, the table size.
        if (keyTable == null) {
            keyTable = new char[32767];
            int i = 3;
            for (int i2 = 0; i2 < 32767; i2++) {
                i = (i + (i ^ i2) + 47) % 63;
                keyTable[i2] = (char) i;
            }
        }
        char[] cArr = new char[str.length()];
        char[] charArray = str.toCharArray();
        for (int i3 = 0; i3 < str.length(); i3++) {
            // cArr starts zero-filled, so adding the XOR result simply stores it.
            cArr[i3] = (char) (cArr[i3] + (charArray[i3] ^ keyTable[i3]));
        }
        return new String(cArr);
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with equals because every LoadingState is equal to every
        // other.
        return 1464821523;
    }

    @Override
    @NotNull
    public String toString() {
        return "Loading";
    }

    private LoadingState() {
    }
}
