/*
 * Defines a closed set of design tokens in which each color token is a singleton object carrying a
 * string id, a Category and a map from Theme to Rgba. To get a color, a caller picks a token
 * object and looks up the active Theme in its map. Every map here has both a Dark and a Light
 * entry. Map.get returns null for a Theme that is not a key. The maps come from mapOf, so they are
 * read-only through the Map type.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * Sealed root: every subtype must live in this package and module, so a when over Token or Color
 * can be exhaustive without an else branch, and adding a token object means such whens must cover
 * it.
 */
sealed class Token {

    // Color tokens: token id, category and a color for each theme
    sealed class Color(
        val id: String,
        val category: Category,
        val values: Map<Theme, Rgba>
    ) : Token() {

        /**
         * Ids follow the pattern component, double hyphen, then part and state, and the object
         * name is the id in PascalCase. Dark uses (255,255,255,179) and Light (0,0,0,179): the
         * first three values swap between themes while the fourth stays the same.
         */
        object ActionListItemForegroundDescription : Color(
            "action-list-item--foreground-description",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 179), Theme.Light to Rgba(0, 0, 0, 179))
        )

        /**
         * Grouping tag passed as each token's second argument. Every token in this file uses
         * COMPONENT. Reordering entries changes their ordinal values and the order returned by
         * values().
         */
        enum class Category {
            FOUNDATIONAL,
            SURFACE,
            FOREGROUND,
            BORDER,
            COMPONENT,
            ON_SURFACE,
            DECORATIVE,
            INTERACTIVE,
            ELEVATION
        }

        /**
         * Holds the same values as ActionListItemForegroundDescription, so both tokens render
         * alike in each theme, yet each keeps its own id.
         */
        object ButtonSurfacePrimaryPressed : Color(
            "button--surface-primary-pressed",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 179), Theme.Light to Rgba(0, 0, 0, 179))
        )

        /**
         * The reverse of the pressed pair: Dark gives (0,0,0,77) and Light gives (255,255,255,77).
         */
        object ButtonSurfacePrimaryRipple : Color(
            "button--surface-primary-ripple",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(0, 0, 0, 77), Theme.Light to Rgba(255, 255, 255, 77))
        )

        /**
         * Both themes share the first three values (128,128,128) and differ only in the fourth,
         * 102 for Dark and 77 for Light.
         */
        object ButtonSurfaceSecondary : Color(
            "button--surface-secondary",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 102), Theme.Light to Rgba(128, 128, 128, 77))
        )

        object ButtonSurfaceSecondaryDisabled : Color(
            "button--surface-secondary-disabled",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 51), Theme.Light to Rgba(128, 128, 128, 26))
        )

        object ButtonSurfaceSecondaryPressed : Color(
            "button--surface-secondary-pressed",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 77), Theme.Light to Rgba(128, 128, 128, 51))
        )

        object ButtonSurfaceSecondaryRipple : Color(
            "button--surface-secondary-ripple",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 77), Theme.Light to Rgba(128, 128, 128, 77))
        )

        /**
         * The Light entry is all zeros, but the key is present, so a Light lookup returns that
         * Rgba rather than null.
         */
        object ButtonSurfaceSupplemental : Color(
            "button--surface-supplemental",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(22, 22, 22, 179), Theme.Light to Rgba(0, 0, 0, 0))
        )

        object ButtonSurfaceSupplementalDisabled : Color(
            "button--surface-supplemental-disabled",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(22, 22, 22, 102), Theme.Light to Rgba(0, 0, 0, 0))
        )

        object ButtonSurfaceSupplementalPressed : Color(
            "button--surface-supplemental-pressed",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(22, 22, 22, 128), Theme.Light to Rgba(128, 128, 128, 26))
        )

        object ButtonSurfaceSupplementalRipple : Color(
            "button--surface-supplemental-ripple",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 77), Theme.Light to Rgba(128, 128, 128, 77))
        )

        object ButtonSurfaceTertiary : Color(
            "button--surface-tertiary",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(0, 0, 0, 0), Theme.Light to Rgba(0, 0, 0, 0))
        )

        object ButtonSurfaceTertiaryPressed : Color(
            "button--surface-tertiary-pressed",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 51), Theme.Light to Rgba(128, 128, 128, 51))
        )

        object ButtonSurfaceTertiaryRipple : Color(
            "button--surface-tertiary-ripple",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 77), Theme.Light to Rgba(128, 128, 128, 77))
        )

        /**
         * Identical values in both themes, so switching Theme leaves this border unchanged.
         */
        object CheckboxBorder : Color(
            "checkbox--border",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 179), Theme.Light to Rgba(128, 128, 128, 179))
        )

        object CheckboxBorderDisabled : Color(
            "checkbox--border-disabled",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 51), Theme.Light to Rgba(128, 128, 128, 102))
        )

        /**
         * The two themes differ in the first three values and share a fourth value of 255.
         * CheckboxForegroundMessageError repeats the same pair.
         */
        object CheckboxBorderError : Color(
            "checkbox--border-error",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(235, 57, 66, 255), Theme.Light to Rgba(193, 17, 25, 255))
        )

        /**
         * The reverse of CheckboxSurfaceSelected in each theme, so content drawn with this token
         * on that surface takes the opposite value.
         */
        object CheckboxForeground : Color(
            "checkbox--foreground",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(0, 0, 0, 255), Theme.Light to Rgba(255, 255, 255, 255))
        )

        object CheckboxForegroundDescription : Color(
            "checkbox--foreground-description",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 179), Theme.Light to Rgba(0, 0, 0, 179))
        )

        object CheckboxForegroundDescriptionDisabled : Color(
            "checkbox--foreground-description-disabled",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 102), Theme.Light to Rgba(0, 0, 0, 102))
        )

        object CheckboxForegroundLabel : Color(
            "checkbox--foreground-label",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 255), Theme.Light to Rgba(0, 0, 0, 255))
        )

        /**
         * Same as CheckboxForegroundLabel with the fourth value lowered from 255 to 102. The
         * description, selected and chip disabled tokens follow the same step down.
         */
        object CheckboxForegroundLabelDisabled : Color(
            "checkbox--foreground-label-disabled",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 102), Theme.Light to Rgba(0, 0, 0, 102))
        )

        object CheckboxForegroundMessageError : Color(
            "checkbox--foreground-message-error",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(235, 57, 66, 255), Theme.Light to Rgba(193, 17, 25, 255))
        )

        object CheckboxSurfaceRipple : Color(
            "checkbox--surface-ripple",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 77), Theme.Light to Rgba(128, 128, 128, 77))
        )

        object CheckboxSurfaceSelected : Color(
            "checkbox--surface-selected",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 255), Theme.Light to Rgba(0, 0, 0, 255))
        )

        object CheckboxSurfaceSelectedDisabled : Color(
            "checkbox--surface-selected-disabled",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 102), Theme.Light to Rgba(0, 0, 0, 102))
        )

        /**
         * Dark starts from (255,255,255) while Light starts from (128,128,128), so the two themes
         * differ in base as well as in the fourth value.
         */
        object ChipBorder : Color(
            "chip--border",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 102), Theme.Light to Rgba(128, 128, 128, 179))
        )

        object ChipBorderDisabled : Color(
            "chip--border-disabled",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 51), Theme.Light to Rgba(128, 128, 128, 102))
        )

        object ChipForeground : Color(
            "chip--foreground",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 179), Theme.Light to Rgba(0, 0, 0, 179))
        )

        /**
         * ChipForeground with the fourth value dropped from 179 to 102 in both themes.
         */
        object ChipForegroundDisabled : Color(
            "chip--foreground-disabled",
            Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 102), Theme.Light to Rgba(0, 0, 0, 102))
        )
    }
}
