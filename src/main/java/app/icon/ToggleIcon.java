/*
 * Singleton icon built with the eye drawables and the TOGGLE target. Its constructor is private,
 * so INSTANCE is the only object. equals accepts any ToggleIcon, and hashCode returns a fixed
 * constant to match that rule.
 */
package app.icon;

import androidx.compose.runtime.Stable;

import com.netflix.nfgsdk.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Stable
public final class ToggleIcon extends AppIcon {
   @NotNull
   public static final ToggleIcon INSTANCE = new ToggleIcon();

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToggleIcon)) {
         return false;
      } else {
         // The cast value goes unused; the type check alone makes two instances equal.
         ToggleIcon icon = (ToggleIcon)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -594051978;
   }

   @Override
   @NotNull
   public String toString() {
      return "";
   }

   private ToggleIcon() {
      super("", AchievementStateConverter.TOGGLE, R.drawable.ej_hawkins_eye_extra_small, R.drawable.ej_hawkins_eye_small, R.drawable.ej_hawkins_eye_medium, R.drawable.ej_hawkins_eye_large, 0);
   }
}
