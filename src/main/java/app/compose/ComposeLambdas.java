/*
 * Holds four composable lambda singletons, each built once in the static initializer by wrapping a
 * stateless content object with composableLambdaInstance under a fixed integer key, so every
 * caller shares the same instances rather than allocating new lambdas per composition. Two take a
 * BoxWithConstraintsScope receiver and two take a Theme. Only the two box lambdas have getters;
 * the theme lambdas are read through their public static fields.
 */
package app.compose;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.netflix.hawkins.consumer.tokens.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class ComposeLambdas {
  @NotNull
  public static final ComposeLambdas INSTANCE = new ComposeLambdas();

  @NotNull
  public static Function3<BoxWithConstraintsScope, Composer, Integer, Unit> boxContentLambda;

  @NotNull
  public static Function3<BoxWithConstraintsScope, Composer, Integer, Unit> boxContentAltLambda;

  @NotNull
  public static Function3<Theme, Composer, Integer, Unit> themeContentLambda;

  @NotNull
  public static Function3<Theme, Composer, Integer, Unit> themePreviewLambda;

  @NotNull
  public final Function3<BoxWithConstraintsScope, Composer, Integer, Unit> getBoxContentLambda() {
    return boxContentLambda;
  }

  @NotNull
  public final Function3<BoxWithConstraintsScope, Composer, Integer, Unit> getBoxContentAltLambda() {
    return boxContentAltLambda;
  }

  static {
    // The first argument is the key that identifies this lambda group to Compose, and false
    // creates it untracked. The double cast is needed because composableLambdaInstance returns a
    // raw function type.
    boxContentLambda = (Function3<BoxWithConstraintsScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1612625957, false, BoxContent.INSTANCE);
    boxContentAltLambda = (Function3<BoxWithConstraintsScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-568837988, false, BoxContentAlt.INSTANCE);
    themeContentLambda = (Function3<Theme, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-486346084, false, ThemeContent.INSTANCE);
    themePreviewLambda = (Function3<Theme, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1944375699, false, ThemePreview.INSTANCE);
  }
}
