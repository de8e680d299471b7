/*
 * Defines a closed set of named icons, each a singleton carrying a category and one drawable
 * resource per size, from extra small to large. Identity rests on the object type, so each object
 * fixes its own equals, hashCode and toString.
 */
package com.netflix.hawkins.consumer.component.iconset

import com.netflix.nfgsdk.R

sealed class IconSet(
  @JvmField val name: String,
  @JvmField val category: Category,
  @JvmField val extraSmall: Int,
  @JvmField val small: Int,
  @JvmField val medium: Int,
  val large: Int
) {
  object Eye : IconSet("eye", Category.TOGGLE,
    R.drawable.ej_hawkins_eye_extra_small,
    R.drawable.ej_hawkins_eye_small,
    R.drawable.ej_hawkins_eye_medium,
    R.drawable.ej_hawkins_eye_large) {
    override fun equals(other: Any?): Boolean = this === other || other is Eye

    /**
     * toString returns a fixed string that differs from name, so code that needs the icon's
     * identifier should read name.
     */
    override fun toString(): String = "putMetric"

    /**
     * A constant hash stays consistent with equals, because every value equal to this one is an
     * Eye.
     */
    override fun hashCode(): Int = -594051978
  }

  object Profiles : IconSet("profiles", Category.USER,
    R.drawable.ej_hawkins_profiles_extra_small,
    R.drawable.ej_hawkins_profiles_small,
    R.drawable.ej_hawkins_profiles_medium,
    R.drawable.ej_hawkins_profiles_large) {
    override fun equals(other: Any?): Boolean = this === other || other is Profiles

    override fun toString(): String = "getMetric"

    override fun hashCode(): Int = -414032699
  }

  object ShieldCheckmark : IconSet("shield-checkmark", Category.FILE,
    R.drawable.ej_hawkins_shield_checkmark_extra_small,
    R.drawable.ej_hawkins_shield_checkmark_small,
    R.drawable.ej_hawkins_shield_checkmark_medium,
    R.drawable.ej_hawkins_shield_checkmark_large) {
    override fun equals(other: Any?): Boolean = this === other || other is ShieldCheckmark

    override fun toString(): String = "diff"

    override fun hashCode(): Int = -1821040335
  }

  /**
   * The empty companion lets extension functions be declared on IconSet itself.
   */
  companion object {}

  /**
   * Each icon belongs to exactly one of these categories.
   */
  enum class Category {
    COMMERCE,
    ENVIRONMENT,
    FILE,
    FILM,
    MEDIA_PLAYER_CONTROLS,
    NAVIGATION,
    OBJECT,
    OPERATIONS,
    TECHNOLOGY,
    TIME,
    TOGGLE,
    USER
  }
}
