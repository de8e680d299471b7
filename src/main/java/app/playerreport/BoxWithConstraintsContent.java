/*
 * Exposes one shared composable lambda for BoxWithConstraints content. It wraps
 * DelegatingContent.INSTANCE, is created once when the class loads, and getContentBox returns it.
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
public final class BoxWithConstraintsContent {

    @NotNull
    public static final BoxWithConstraintsContent INSTANCE = new BoxWithConstraintsContent();

    /**
     * The lambda is created with tracking off. The field is public and not final, so reassigning
     * it changes what getContentBox returns.
     */
    @NotNull
    public static Function3<BoxWithConstraintsScope, Composer, Integer, Unit> contentBox =
            (Function3<BoxWithConstraintsScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
                    1361052911, false, DelegatingContent.INSTANCE);

    @NotNull
    public final Function3<BoxWithConstraintsScope, Composer, Integer, Unit> getContentBox() {
        return contentBox;
    }
}
