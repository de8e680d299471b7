/*
 * Captures every argument of an icon composable so it can run later as a two-argument Kotlin
 * function. The constructor stores the fourteen values unchanged. invoke forwards them in the same
 * order to IconComposables.iconContent, together with the Composer and change mask supplied at
 * call time, and returns whatever that call returns.
 */
package app.ui.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.hawkins.consumer.icons.HawkinsIcon;

import kotlin.jvm.functions.Function2;

import v1.IconColorScheme;
import v1.IconComposables;
import v1.IconShape;
import v1.IconStyleConfig;

final public class IconContentLambda implements Function2 {
   public final IconStyleConfig styleConfig;

   public final long tint;

   public final float alpha;

   public final boolean enabled;

   public final boolean selected;

   public final IconColorScheme colorScheme;

   public final IconShape shape;

   public final HawkinsIcon icon;

   public final String contentDescription;

   public final long backgroundColor;

   public final Modifier modifier;

   public final int flags;

   public final int index;

   public final int count;

   public IconContentLambda(IconStyleConfig styleConfig, long tint, float alpha, boolean enabled, boolean selected, IconColorScheme colorScheme, IconShape shape, HawkinsIcon icon, String contentDescription, long backgroundColor, Modifier modifier, int flags, int index, int count) {
      this.styleConfig = styleConfig;
      this.tint = tint;
      this.alpha = alpha;
      this.enabled = enabled;
      this.selected = selected;
      this.colorScheme = colorScheme;
      this.shape = shape;
      this.icon = icon;
      this.contentDescription = contentDescription;
      this.backgroundColor = backgroundColor;
      this.modifier = modifier;
      this.flags = flags;
      this.index = index;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // composer must be a Composer and changed a boxed Integer; any other type fails here with
      // ClassCastException, and a null changed fails on unboxing with NullPointerException.
      return IconComposables.iconContent(this.styleConfig, this.tint, this.alpha, this.enabled, this.selected, this.colorScheme, this.shape, this.icon, this.contentDescription, this.backgroundColor, this.modifier, this.flags, this.index, this.count, (Composer)composer, ((Integer)changed).intValue());
   }
}
