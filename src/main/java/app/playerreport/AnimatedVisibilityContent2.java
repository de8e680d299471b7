/*
 * Exposes one shared composable lambda for AnimatedVisibility content. It is created once, when
 * the class loads, by wrapping SuccessIconContent.INSTANCE with
 * ComposableLambdaKt.composableLambdaInstance, and getContent returns it unchanged.
 */
package app.playerreport;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a composable lambda used as AnimatedVisibility content.
 */
public final class AnimatedVisibilityContent2 {

    @NotNull
    public static final AnimatedVisibilityContent2 INSTANCE = new AnimatedVisibilityContent2();

    /**
     * The lambda is created with tracking off. The field is public and not final, so any
     * reassignment changes what getContent returns.
     */
    @NotNull
    public static Function3<AnimatedVisibilityScope, Composer, Integer, Unit> content =
            (Function3<AnimatedVisibilityScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
                    -1765946525, false, SuccessIconContent.INSTANCE);

    @NotNull
    public final Function3<AnimatedVisibilityScope, Composer, Integer, Unit> getContent() {
        return content;
    }
}
