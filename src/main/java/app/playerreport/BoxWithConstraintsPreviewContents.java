/*
 * Holds two shared composable lambdas for BoxWithConstraints content, created once at class load
 * and returned by their getters. The first wraps BaseSheetContentSlot.INSTANCE and the second
 * wraps CenteredSpinnerContent.INSTANCE.
 */
package app.playerreport;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * Holds two composable lambdas used as BoxWithConstraints content.
 */
public final class BoxWithConstraintsPreviewContents {

    @NotNull
    public static final BoxWithConstraintsPreviewContents INSTANCE = new BoxWithConstraintsPreviewContents();

    /**
     * Tracking is off; the field is public and not final, so getFirstContent returns whatever
     * value it holds at the time.
     */
    @NotNull
    public static Function3<BoxWithConstraintsScope, Composer, Integer, Unit> firstContent =
            (Function3<BoxWithConstraintsScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
                    1235418501, false, BaseSheetContentSlot.INSTANCE);

    /**
     * Has its own fixed key and tracking off; getSecondContent returns whatever value this field
     * holds at the time.
     */
    @NotNull
    public static Function3<BoxWithConstraintsScope, Composer, Integer, Unit> secondContent =
            (Function3<BoxWithConstraintsScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
                    -1774588882, false, CenteredSpinnerContent.INSTANCE);

    @NotNull
    public final Function3<BoxWithConstraintsScope, Composer, Integer, Unit> getFirstContent() {
        return firstContent;
    }

    @NotNull
    public final Function3<BoxWithConstraintsScope, Composer, Integer, Unit> getSecondContent() {
        return secondContent;
    }
}
