/*
 * Exposes one shared composable lambda for BoxWithConstraints content. It wraps
 * DelegatingContentAlt.INSTANCE, is created once at class load, and getConstrainedContent returns
 * it.
 */
package app.playerreport;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a composable lambda used as BoxWithConstraints content.
 */
public final class ConstrainedBoxContent {

    @NotNull
    public static final ConstrainedBoxContent INSTANCE = new ConstrainedBoxContent();

    /**
     * The lambda is created with tracking off. The field is public and not final, so reassigning
     * it changes what the getter returns.
     */
    @NotNull
    public static Function3<BoxWithConstraintsScope, Composer, Integer, Unit> constrainedContent =
            (Function3<BoxWithConstraintsScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
                    -1156913275, false, DelegatingContentAlt.INSTANCE);

    @NotNull
    public final Function3<BoxWithConstraintsScope, Composer, Integer, Unit> getConstrainedContent() {
        return constrainedContent;
    }
}
