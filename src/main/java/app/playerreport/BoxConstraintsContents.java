/*
 * Holds four shared composable lambdas for BoxWithConstraints layouts, each created once at class
 * load from a content singleton with no state. smallContent, mediumContent and largeContent wrap
 * three different empty box-scope contents and have getters. itemContent also receives a
 * SocialPlayer and wraps NoOpPlayerContent.
 */
package app.playerreport;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.social.items.SocialPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the composable lambdas used as BoxWithConstraints content.
 */
public final class BoxConstraintsContents {

    @NotNull
    public static final BoxConstraintsContents INSTANCE = new BoxConstraintsContents();

    /**
     * Each field gets its own fixed key and has tracking off. The fields are public and not final,
     * so the getters see any reassignment.
     */
    @NotNull
    public static Function3<BoxWithConstraintsScope, Composer, Integer, Unit> smallContent =
            (Function3<BoxWithConstraintsScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
                    -1226757062, false, EmptyBoxScopeContent.INSTANCE);
    @NotNull
    public static Function3<BoxWithConstraintsScope, Composer, Integer, Unit> mediumContent =
            (Function3<BoxWithConstraintsScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
                    -1975909664, false, EmptyBoxScopeContentTwo.INSTANCE);
    @NotNull
    public static Function3<BoxWithConstraintsScope, Composer, Integer, Unit> largeContent =
            (Function3<BoxWithConstraintsScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
                    743316464, false, EmptyBoxScopeContentThree.INSTANCE);
    /**
     * This field has no getter, so callers read the public static field directly.
     */
    @NotNull
    public static Function4<BoxWithConstraintsScope, SocialPlayer, Composer, Integer, Unit> itemContent =
            (Function4<BoxWithConstraintsScope, SocialPlayer, Composer, Integer, Unit>) (Function4) ComposableLambdaKt.composableLambdaInstance(
                    -1123136058, false, NoOpPlayerContent.INSTANCE);

    /**
     * The getters return the current field values, not new instances.
     */
    @NotNull
    public final Function3<BoxWithConstraintsScope, Composer, Integer, Unit> getSmallContent() {
        return smallContent;
    }

    @NotNull
    public final Function3<BoxWithConstraintsScope, Composer, Integer, Unit> getMediumContent() {
        return mediumContent;
    }

    @NotNull
    public final Function3<BoxWithConstraintsScope, Composer, Integer, Unit> getLargeContent() {
        return largeContent;
    }
}
