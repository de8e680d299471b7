/*
 * Holds one shared composable lambda for lazy list item content in a LazyItemScope. It is created
 * at class load by composableLambdaInstance with a fixed integer key and tracking off, wrapping
 * LazyItemContentLambda.INSTANCE. The field is not final, so getContentLambda returns the value
 * currently assigned.
 */
package lazylist;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class LazyItemContent {
    @NotNull
    public static final LazyItemContent INSTANCE = new LazyItemContent();
    @NotNull
    public static Function3<LazyItemScope, Composer, Integer, Unit> contentLambda = (Function3<LazyItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1784908712, false, LazyItemContentLambda.INSTANCE);

    @NotNull
    public final Function3<LazyItemScope, Composer, Integer, Unit> getContentLambda() {
        return contentLambda;
    }
}
