/*
 * Holds four shared composable lambdas, each wrapping one ComposableSlot singleton through
 * composableLambdaInstance with its own fixed key and tracking turned off. The static fields are
 * created once when the class loads; the getters on INSTANCE just return them. The file also
 * carries a string decoder built the same way as the others.
 */
package ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons {
    public static char[] decodeTable;

    /**
     * Singleton through which Kotlin callers reach the getters.
     */
    @NotNull
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Each key passed to composableLambdaInstance identifies its lambda to the Compose runtime, so
     * the four keys must stay distinct and unchanged. The second argument, false, turns off
     * tracking.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-693829874, false, ComposableSlotOne.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(709549054, false, ComposableSlotTwo.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-839128545, false, ComposableSlotThree.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda4 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-613615074, false, ComposableSlotFour.INSTANCE);

    // Decodes an obfuscated string with a lazily generated XOR table.
    public static String decodeString(String str) {
        // The table is generated on the first call (step 94, entries 0 to 62) and cached for later
        // calls.
        char[] cArr = decodeTable;
        int i = 3;
        if (cArr == null) {
            cArr = new char[32767];
            for (int i2 = 0; i2 < 32767; i2++) {
                i = (i + (i ^ i2) + 94) % 63;
                cArr[i2] = (char) i;
            }
            decodeTable = cArr;
        }
        char[] cArr2 = new char[str.length()];
        char[] charArray = str.toCharArray();
        int length = str.length();
        for (int i3 = 0; i3 < length; i3++) {
            // Each output char is the input char XORed with the table char at the same index.
            // Inputs longer than 32767 chars throw.
            cArr2[i3] = (char) (cArr2[i3] + (charArray[i3] ^ cArr[i3]));
        }
        return new String(cArr2);
    }

    /**
     * The four fields are public and not final. Reassigning one changes what its getter returns.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda3() {
        return lambda3;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda4() {
        return lambda4;
    }
}
