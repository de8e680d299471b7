/*
 * Defines a closed set of named design tokens as singleton objects, each color token carrying a
 * category and a fixed map from theme to Rgba value. A caller picks a token object, reads its name
 * as the string key, calls colors() to get the per-theme values, and then looks up the theme it
 * renders in. Nothing changes after class load: each map is built once by mapOf in the object's
 * initializer and handed out as is. Because Token and ColorToken are sealed, a when over them can
 * be exhaustive without an else branch, and one that lists every object stops compiling until a
 * newly added object is handled.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * Root of the token hierarchy; name holds the hyphenated key, where a double hyphen separates a
 * component prefix from its property, as in button--foreground-primary.
 */
sealed class Token (val name: String) {

    // A color token with one color per theme, grouped by category.
    sealed class ColorToken(name: String, val category: Category, private val colorsByTheme: Map<Theme, Rgba>) : Token(name) {

        companion object

        /**
         * Returns the constructor's map itself, not a copy; mapOf gives a read-only Map, so
         * callers cannot change it through this reference. A lookup such as colors()[theme] yields
         * null for any theme the map lacks, so each object must list every theme its callers ask
         * for.
         */
        fun colors(): Map<Theme, Rgba> {
            return colorsByTheme
        }

        /**
         * Component tokens may swap values per theme: white in Dark and black in Light here,
         * matching the dark and light surfaces of ActionListItemSurface below.
         */
        object ActionListItemForeground : ColorToken("action-list-item--foreground", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 255)
        ))

        /**
         * Same RGB as ActionListItemForeground in both themes; only the fourth component drops
         * from 255 to 179, about 70 percent of 255.
         */
        object ActionListItemForegroundDescription : ColorToken("action-list-item--foreground-description", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 179),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 179)
        ))

        object ActionListItemSurface : ColorToken("action-list-item--surface", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(35, 35, 35, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(255, 255, 255, 255)
        ))

        /**
         * Foundational tokens hold identical values for Dark and Light, so the chosen theme does
         * not change what they return.
         */
        object Black : ColorToken("black", Category.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 255)
        ))

        /**
         * The T suffix matches the fourth component as a share of 255: 51 is 20 percent, 77 rounds
         * 76.5 for 30, 102 is 40, and 128 rounds 127.5 for 50.
         */
        object BlackT20 : ColorToken("black-t20", Category.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 51),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 51)
        ))

        object BlackT30 : ColorToken("black-t30", Category.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 77),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 77)
        ))

        object BlackT40 : ColorToken("black-t40", Category.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 102)
        ))

        object BlackT50 : ColorToken("black-t50", Category.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 128),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 128)
        ))

        /**
         * Border tokens here keep gray 128 for RGB and differ by theme only in the fourth
         * component, 179 in Dark against 255 in Light.
         */
        object Border : ColorToken("border", Category.BORDER, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 179),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 255)
        ))

        object BorderDim : ColorToken("border-dim", Category.BORDER, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 51),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 102)
        ))

        /**
         * Unlike the other border tokens, this one swaps RGB between themes, white in Dark and
         * black in Light, at the same fourth component of 102.
         */
        object BorderHighlightDim : ColorToken("border-highlight-dim", Category.BORDER, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 102)
        ))

        object BorderSubtle : ColorToken("border-subtle", Category.BORDER, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 179)
        ))

        /**
         * Holds exactly the values of Border but is a separate object, so editing one leaves the
         * other unchanged.
         */
        object ButtonBorderSupplemental : ColorToken("button--border-supplemental", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 179),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 255)
        ))

        /**
         * The disabled state uses 102 for both themes, so it no longer follows the Dark and Light
         * split of the enabled token above.
         */
        object ButtonBorderSupplementalDisabled : ColorToken("button--border-supplemental-disabled", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 102)
        ))

        /**
         * Pressed sits at 128 in both themes, between the disabled 102 and the enabled values.
         */
        object ButtonBorderSupplementalPressed : ColorToken("button--border-supplemental-pressed", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 128),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 128)
        ))

        object ButtonForegroundBrand : ColorToken("button--foreground-brand", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(255, 255, 255, 255)
        ))

        /**
         * Disabled variants keep the enabled RGB and set the fourth component to 102; here brand
         * white 255 becomes 102, and the same rule holds for every Disabled object below.
         */
        object ButtonForegroundBrandDisabled : ColorToken("button--foreground-brand-disabled", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(255, 255, 255, 102)
        ))

        /**
         * Primary inverts Secondary: black in Dark and white in Light, where
         * ButtonForegroundSecondary uses white in Dark and black in Light.
         */
        object ButtonForegroundPrimary : ColorToken("button--foreground-primary", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(255, 255, 255, 255)
        ))

        object ButtonForegroundPrimaryDisabled : ColorToken("button--foreground-primary-disabled", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(255, 255, 255, 102)
        ))

        object ButtonForegroundSecondary : ColorToken("button--foreground-secondary", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 255)
        ))

        object ButtonForegroundSecondaryDisabled : ColorToken("button--foreground-secondary-disabled", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 102)
        ))

        object ButtonForegroundSupplemental : ColorToken("button--foreground-supplemental", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 255)
        ))

        /**
         * Follows the Disabled rule: the RGB of ButtonForegroundSupplemental with the fourth
         * component at 102.
         */
        object ButtonForegroundSupplementalDisabled : ColorToken("button--foreground-supplemental-disabled", Category.COMPONENT, mapOf(
                com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 102),
                com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 102)
        ))

        object ButtonForegroundTertiary : ColorToken("button--foreground-tertiary", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 255)
        ))

        object ButtonForegroundTertiaryDisabled : ColorToken("button--foreground-tertiary-disabled", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 102)
        ))

        /**
         * Uses the same red-dominant RGB (229, 9, 20) at full 255 for both themes, so icon buttons
         * keep this border regardless of theme.
         */
        object ButtonIconBorderBrand : ColorToken("button-icon--border-brand", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(229, 9, 20, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(229, 9, 20, 255)
        ))

        /**
         * Disabled brand border keeps 229, 9, 20 and lowers the fourth component to 102 in both
         * themes.
         */
        object ButtonIconBorderBrandDisabled : ColorToken("button-icon--border-brand-disabled", Category.COMPONENT, mapOf(
                com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(229, 9, 20, 102),
                com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(229, 9, 20, 102)
        ))

        /**
         * Same values as ButtonBorderSupplemental, kept as its own object for icon buttons.
         */
        object ButtonIconBorderSupplemental : ColorToken("button-icon--border-supplemental", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 179),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 255)
        ))

        /**
         * Matches ButtonBorderSupplementalDisabled, with 102 in both themes.
         */
        object ButtonIconBorderSupplementalDisabled : ColorToken("button-icon--border-supplemental-disabled", Category.COMPONENT, mapOf(
                com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 102),
                com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 102)
        ))

        /**
         * Tags each ColorToken through its category field; ordinal follows declaration order, so
         * reordering entries changes any stored or compared ordinal values.
         */
        enum class Category {
            FOUNDATIONAL, SURFACE, FOREGROUND, BORDER, COMPONENT, ON_SURFACE, DECORATIVE, INTERACTIVE, ELEVATION
        }
    }

}
