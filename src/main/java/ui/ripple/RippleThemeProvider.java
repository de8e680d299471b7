/*
 * Composable lambda that wraps content in a ripple theme. When Compose invokes it, it provides
 * LocalRippleTheme with a theme built from the tertiary button ripple color token and the given
 * theme. It then renders the content inside that provider through ThemeContentWrapper, which hands
 * the theme to the content. Both levels skip their body when Compose marks their inputs unchanged
 * and the composer allows skipping.
 */
package ui.ripple;

import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.netflix.hawkins.consumer.tokens.Theme;
import com.netflix.hawkins.consumer.tokens.Token;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

final class RippleThemeProvider implements Function2 {
   final Theme theme;
   final Function3<Theme, Composer, Integer, Unit> content;

   /**
    * The body is skipped only when the changed bits masked by 11 equal 2 (unchanged) and the
    * composer is skipping. Otherwise the provider is set up again, and skipToGroupEnd keeps the
    * group structure intact on a skip.
    */
   @Composable
   public final void renderContent(Composer composer, int flags) {
      if((flags & 11) != 2 || !composer.getSkipping()) {
         ProvidableCompositionLocal<RippleTheme> localRippleTheme = RippleThemeKt.getLocalRippleTheme();
         ProvidedValue provider = localRippleTheme.provides(
            new FriendsScreenBody(Token.Color.ButtonSurfaceTertiaryRipple.INSTANCE, this.theme)
         );
         // The lambda key stays constant across recompositions, so Compose can match the wrapped
         // content to its previous group.
         CompositionLocalKt.CompositionLocalProvider(
            new ProvidedValue[]{provider}, (Function2) ComposableLambdaKt.composableLambda(
            composer, -965056883, true, new ThemeContentWrapper(this.content, this.theme)
         ), composer, 56
         );
      } else {
         composer.skipToGroupEnd();
      }
   }

   /**
    * The content lambda is stored with its wildcards cast away, so it can be invoked with a Theme,
    * a Composer and an Integer.
    */
   public RippleThemeProvider(Theme tokens, Function3<? super Theme, ? super Composer, ? super Integer, Unit> content) {
      this.theme = tokens;
      this.content = (Function3<Theme, Composer, Integer, Unit>) content;
   }

   /**
    * Adapts Compose's generic two-argument call to renderContent by casting the composer and
    * unboxing the changed flags.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      this.renderContent((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   /**
    * Inner lambda run inside the provider. It calls the content with the captured theme, so the
    * content sees the ripple theme set just above it.
    */
   static final class ThemeContentWrapper implements Function2 {
      final Function3<Theme, Composer, Integer, Unit> content;
      final Theme theme;

      public ThemeContentWrapper(Function3<? super Theme, ? super Composer, ? super Integer, Unit> content, Theme theme) {
         this.content = (Function3<Theme, Composer, Integer, Unit>) content;
         this.theme = theme;
      }

      @Composable
      public final void renderContent(Composer composer, int flags) {
         if((flags & 11) != 2 || !composer.getSkipping()) {
            // Passing 0 as the changed flags gives the content no sign that its inputs are
            // unchanged, so it decides skipping on its own.
            this.content.invoke(this.theme, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }
      }

      /**
       * Same adapter as the outer invoke, forwarding to this class's renderContent.
       */
      @Override
      public Object invoke(Object composer, Object changed) {
         this.renderContent((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }
}
