/*
 * Singleton icon built with the profile drawables and the USER target. Its constructor is private
 * and INSTANCE is the only object, so equals is true for any ProfilesIcon, and the fixed hash code
 * stays consistent with that.
 */
package app.icon;

import androidx.compose.runtime.Stable;

import com.netflix.nfgsdk.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Stable
public final class ProfilesIcon extends AppIcon {
   @NotNull
   public static final ProfilesIcon INSTANCE = new ProfilesIcon();

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfilesIcon)) {
         return false;
      } else {
         // The cast result is unused; any ProfilesIcon counts as equal, since there are no fields
         // to compare.
         ProfilesIcon icon = (ProfilesIcon)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -414032699;
   }

   @Override
   @NotNull
   public String toString() {
      return "Profiles";
   }

   private ProfilesIcon() {
      super("profiles", AchievementStateConverter.USER, R.drawable.ej_hawkins_profiles_extra_small, R.drawable.ej_hawkins_profiles_small, R.drawable.ej_hawkins_profiles_medium, R.drawable.ej_hawkins_profiles_large, 0);
   }
}
