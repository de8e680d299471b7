/*
 * Holds one composable lambda over BoxWithConstraintsScope, built once at class load from
 * ComposableContent.INSTANCE and returned by getComposableLambda, so every caller gets the same
 * instance.
 */
package compose.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class ComposeSingletons {
    @NotNull
    public static final ComposeSingletons INSTANCE = new ComposeSingletons();
    /**
     * The int and the false flag go to composableLambdaInstance unchanged; the double cast only
     * turns the raw Function3 into the typed field.
     */
    @NotNull
    public static Function3<BoxWithConstraintsScope, Composer, Integer, Unit> composableLambda = (Function3<BoxWithConstraintsScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1262438319, false, ComposableContent.INSTANCE);

    @NotNull
    public final Function3<BoxWithConstraintsScope, Composer, Integer, Unit> getComposableLambda() {
        return composableLambda;
    }
}
