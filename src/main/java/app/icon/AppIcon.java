/*
 * Abstract base for icons. Each icon holds a label, an AchievementStateConverter target and four
 * drawable resource ids, one for each size from extra small to large. Only the large id has a
 * getter. The seven-argument constructor ignores its marker and delegates to the six-argument one.
 */
package app.icon;

import org.jetbrains.annotations.NotNull;

public abstract class AppIcon {
   @NotNull
   private final String label;
   @NotNull
   private final AchievementStateConverter target;
   private final int extraSmallRes;
   private final int smallRes;
   private final int mediumRes;
   private final int largeRes;
   @NotNull
   public static final StringDecoder COMPANION = new StringDecoder(null);



   public AppIcon(String label, AchievementStateConverter target, int extraSmallRes, int smallRes, int mediumRes, int largeRes) {
      this.label = label;
      this.target = target;
      this.extraSmallRes = extraSmallRes;
      this.smallRes = smallRes;
      this.mediumRes = mediumRes;
      this.largeRes = largeRes;
   }

   /**
    * The marker argument is accepted but not stored.
    */
   public AppIcon(String label, AchievementStateConverter target, int extraSmallRes, int smallRes, int mediumRes, int largeRes, int marker) {
      this(label, target, extraSmallRes, smallRes, mediumRes, largeRes);
   }

   public final int getLargeIconRes() {
      return this.largeRes;
   }
}
