/*
 * Holds one shared composable lambda that draws content inside a BoxScope for a given Throwable.
 * It is created at class load by composableLambdaInstance with a fixed integer key and tracking
 * off, wrapping ErrorBoxContentLambda.INSTANCE. The field is public, static and not final, so
 * getContentLambda returns whatever value is currently assigned.
 */
package composables;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

public final class ErrorBoxContent {
    @NotNull
    public static final ErrorBoxContent INSTANCE = new ErrorBoxContent();
    @NotNull
    public static Function4<BoxScope, Throwable, Composer, Integer, Unit> contentLambda = (Function4<BoxScope, Throwable, Composer, Integer, Unit>) (Function4) ComposableLambdaKt.composableLambdaInstance(-1176466112, false, ErrorBoxContentLambda.INSTANCE);

    @NotNull
    public final Function4<BoxScope, Throwable, Composer, Integer, Unit> getContentLambda() {
        return contentLambda;
    }
}
