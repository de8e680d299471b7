/*
 * Singleton icon built with the shield-checkmark drawables and the FILE target. Because the
 * constructor is private, INSTANCE is the only object; equals therefore treats every
 * ShieldCheckmarkIcon as equal, and hashCode returns one constant that agrees with that.
 */
package app.icon;

import androidx.compose.runtime.Stable;

import com.netflix.nfgsdk.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Stable
public final class ShieldCheckmarkIcon extends AppIcon {
   @NotNull
   public static final ShieldCheckmarkIcon INSTANCE = new ShieldCheckmarkIcon();

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShieldCheckmarkIcon)) {
         return false;
      } else {
         // No fields are compared after the cast; the type check alone decides equality.
         ShieldCheckmarkIcon icon = (ShieldCheckmarkIcon)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1821040335;
   }

   @Override
   @NotNull
   public String toString() {
      return "ShieldCheckmark";
   }

   private ShieldCheckmarkIcon() {
      super("shield-checkmark", AchievementStateConverter.FILE, R.drawable.ej_hawkins_shield_checkmark_extra_small, R.drawable.ej_hawkins_shield_checkmark_small, R.drawable.ej_hawkins_shield_checkmark_medium, R.drawable.ej_hawkins_shield_checkmark_large, 0);
   }
}
