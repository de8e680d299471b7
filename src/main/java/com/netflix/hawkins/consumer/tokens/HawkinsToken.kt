/*
 * Declares a closed set of colour design tokens as singleton objects. Each token carries a slug
 * string, a category and a map from Theme to an Rgba value. Every token shown gives exactly two
 * entries, Theme.Dark and Theme.Light, so a caller picks a colour by looking up the active theme
 * in that map. The objects hold no mutable state and each is created once, on first access, as
 * Kotlin does for any object. Category is nested among the tokens, and every token here uses
 * COMPONENT.
 */
package com.netflix.hawkins.consumer.tokens

// Design tokens. ColorToken maps each Theme to the RGBA value of a named colour token.
sealed class HawkinsToken {

    /**
     * Because ColorToken is sealed, its direct subclasses are limited to this package and module,
     * and a when over ColorToken can be exhaustive without an else branch. Adding or removing an
     * object therefore changes which branches such expressions need.
     */
    sealed class ColorToken : HawkinsToken() {

        /**
         * Only alpha differs from an opaque text colour: 179 out of 255 is about 70% opacity. The
         * RGB channels invert between themes, white on Dark and black on Light, which is the
         * pattern most tokens below follow.
         */
        object ActionListItemForegroundDescription : ColorToken(
            shortSlug = "action-list-item--foreground-description",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 255, g = 255, b = 255, alpha = 179),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 179),
            ),
        )

        /**
         * Enum ordinals follow declaration order, from FOUNDATIONAL = 0 to ELEVATION = 8, so
         * reordering entries changes ordinal values and compareTo results for any code that sorts
         * or stores them.
         */
        enum class Category {
            /**
             * Although the enum has nine entries, only COMPONENT is referenced by the tokens in
             * this file.
             */
            FOUNDATIONAL,
            SURFACE,
            FOREGROUND,
            BORDER,
            COMPONENT,
            ON_SURFACE,
            DECORATIVE,
            INTERACTIVE,
            ELEVATION,
        }

        /**
         * Primary icon foreground is the opposite of the other icon foregrounds: black on Dark and
         * white on Light. This makes it the inverse of ButtonIconSurfacePrimary, so the icon
         * contrasts with its own surface.
         */
        object ButtonIconForegroundPrimary : ColorToken(
            shortSlug = "button-icon--foreground-primary",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 0, g = 0, b = 0, alpha = 255),
                Theme.Light to Rgba(r = 255, g = 255, b = 255, alpha = 255),
            ),
        )

        /**
         * Disabled variants keep the RGB of their enabled token and drop alpha from 255 to 102,
         * which is 40% opacity (102 / 255 = 0.4).
         */
        object ButtonIconForegroundPrimaryDisabled : ColorToken(
            shortSlug = "button-icon--foreground-primary-disabled",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 0, g = 0, b = 0, alpha = 102),
                Theme.Light to Rgba(r = 255, g = 255, b = 255, alpha = 102),
            ),
        )

        /**
         * The maps are built with mapOf, so if a Theme key were repeated, the later pair would
         * silently replace the earlier one rather than fail.
         */
        object ButtonIconForegroundSecondary : ColorToken(
            shortSlug = "button-icon--foreground-secondary",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 255, g = 255, b = 255, alpha = 255),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 255),
            ),
        )

        object ButtonIconForegroundSecondaryDisabled : ColorToken(
            shortSlug = "button-icon--foreground-secondary-disabled",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 255, g = 255, b = 255, alpha = 102),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 102),
            ),
        )

        /**
         * The supplemental and secondary foregrounds currently carry the same values as tertiary.
         * They stay separate objects, so each can change without affecting the others, and
         * comparisons between objects are by identity, not by colour.
         */
        object ButtonIconForegroundSupplemental : ColorToken(
            shortSlug = "button-icon--foreground-supplemental",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 255, g = 255, b = 255, alpha = 255),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 255),
            ),
        )

        object ButtonIconForegroundSupplementalDisabled : ColorToken(
            shortSlug = "button-icon--foreground-supplemental-disabled",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 255, g = 255, b = 255, alpha = 102),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 102),
            ),
        )

        object ButtonIconForegroundTertiary : ColorToken(
            shortSlug = "button-icon--foreground-tertiary",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 255, g = 255, b = 255, alpha = 255),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 255),
            ),
        )

        object ButtonIconForegroundTertiaryDisabled : ColorToken(
            shortSlug = "button-icon--foreground-tertiary-disabled",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 255, g = 255, b = 255, alpha = 102),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 102),
            ),
        )

        /**
         * The stacked icon has only a disabled foreground token in this set, and it uses the same
         * 40% alpha rule as the other disabled variants.
         */
        object ButtonIconStackedForegroundDisabled : ColorToken(
            shortSlug = "button-icon-stacked--foreground-disabled",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 255, g = 255, b = 255, alpha = 102),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 102),
            ),
        )

        /**
         * On Light the alpha is 0, so the surface is fully transparent and its RGB channels have
         * no visible effect. On Dark it is a near-black grey at about 70% opacity.
         */
        object ButtonIconSurfaceBrand : ColorToken(
            shortSlug = "button-icon--surface-brand",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 22, g = 22, b = 22, alpha = 179),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 0),
            ),
        )

        /**
         * The disabled rule applies only where there is something to fade. Dark drops from 179 to
         * 102, while Light stays at alpha 0.
         */
        object ButtonIconSurfaceBrandDisabled : ColorToken(
            shortSlug = "button-icon--surface-brand-disabled",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 22, g = 22, b = 22, alpha = 102),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 0),
            ),
        )

        /**
         * Ripple tokens use mid grey 128 at alpha 77, about 30% opacity (77 / 255 ≈ 0.30), in both
         * themes, so the ripple reads the same over light and dark surfaces.
         */
        object ButtonIconSurfaceBrandRipple : ColorToken(
            shortSlug = "button-icon--surface-brand-ripple",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 128, g = 128, b = 128, alpha = 77),
                Theme.Light to Rgba(r = 128, g = 128, b = 128, alpha = 77),
            ),
        )

        object ButtonIconSurfacePrimary : ColorToken(
            shortSlug = "button-icon--surface-primary",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 255, g = 255, b = 255, alpha = 255),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 255),
            ),
        )

        object ButtonIconSurfacePrimaryDisabled : ColorToken(
            shortSlug = "button-icon--surface-primary-disabled",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 255, g = 255, b = 255, alpha = 102),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 102),
            ),
        )

        /**
         * Unlike the grey ripples, the primary ripple inverts per theme. It is black on Dark,
         * where the primary surface is white, and white on Light, where it is black.
         */
        object ButtonIconSurfacePrimaryRipple : ColorToken(
            shortSlug = "button-icon--surface-primary-ripple",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 0, g = 0, b = 0, alpha = 77),
                Theme.Light to Rgba(r = 255, g = 255, b = 255, alpha = 77),
            ),
        )

        /**
         * The secondary surface is a translucent grey whose strength depends on the theme: alpha
         * 102 (40%) on Dark and 77 (30%) on Light.
         */
        object ButtonIconSurfaceSecondary : ColorToken(
            shortSlug = "button-icon--surface-secondary",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 128, g = 128, b = 128, alpha = 102),
                Theme.Light to Rgba(r = 128, g = 128, b = 128, alpha = 77),
            ),
        )

        /**
         * Disabled secondary roughly halves each theme's alpha: 102 becomes 51 (20%) on Dark, and
         * 77 becomes 26 (about 10%) on Light. This differs from the fixed 102 used by the other
         * disabled tokens.
         */
        object ButtonIconSurfaceSecondaryDisabled : ColorToken(
            shortSlug = "button-icon--surface-secondary-disabled",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 128, g = 128, b = 128, alpha = 51),
                Theme.Light to Rgba(r = 128, g = 128, b = 128, alpha = 26),
            ),
        )

        object ButtonIconSurfaceSecondaryRipple : ColorToken(
            shortSlug = "button-icon--surface-secondary-ripple",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 128, g = 128, b = 128, alpha = 77),
                Theme.Light to Rgba(r = 128, g = 128, b = 128, alpha = 77),
            ),
        )

        /**
         * These values are identical to ButtonIconSurfaceBrand, including the transparent Light
         * entry.
         */
        object ButtonIconSurfaceSupplemental : ColorToken(
            shortSlug = "button-icon--surface-supplemental",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 22, g = 22, b = 22, alpha = 179),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 0),
            ),
        )

        object ButtonIconSurfaceSupplementalDisabled : ColorToken(
            shortSlug = "button-icon--surface-supplemental-disabled",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 22, g = 22, b = 22, alpha = 102),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 0),
            ),
        )

        object ButtonIconSurfaceSupplementalRipple : ColorToken(
            shortSlug = "button-icon--surface-supplemental-ripple",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 128, g = 128, b = 128, alpha = 77),
                Theme.Light to Rgba(r = 128, g = 128, b = 128, alpha = 77),
            ),
        )

        /**
         * Tertiary is fully transparent in both themes, so it has no disabled token here; only its
         * ripple shows a visible fill.
         */
        object ButtonIconSurfaceTertiary : ColorToken(
            shortSlug = "button-icon--surface-tertiary",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 0, g = 0, b = 0, alpha = 0),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 0),
            ),
        )

        object ButtonIconSurfaceTertiaryRipple : ColorToken(
            shortSlug = "button-icon--surface-tertiary-ripple",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 128, g = 128, b = 128, alpha = 77),
                Theme.Light to Rgba(r = 128, g = 128, b = 128, alpha = 77),
            ),
        )

        /**
         * Brand surfaces are the same in both themes, unlike the inverting primary and secondary
         * tokens.
         */
        object ButtonSurfaceBrand : ColorToken(
            shortSlug = "button--surface-brand",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 229, g = 9, b = 20, alpha = 255),
                Theme.Light to Rgba(r = 229, g = 9, b = 20, alpha = 255),
            ),
        )

        /**
         * Same RGB as ButtonSurfaceBrand at alpha 102, following the 40% disabled rule.
         */
        object ButtonSurfaceBrandDisabled : ColorToken(
            shortSlug = "button--surface-brand-disabled",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 229, g = 9, b = 20, alpha = 102),
                Theme.Light to Rgba(r = 229, g = 9, b = 20, alpha = 102),
            ),
        )

        /**
         * The pressed state is produced differently per theme. Dark switches to different, darker
         * RGB values at full opacity, while Light keeps the base brand RGB and lowers alpha to 179
         * (about 70%), letting the background show through.
         */
        object ButtonSurfaceBrandPressed : ColorToken(
            shortSlug = "button--surface-brand-pressed",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 153, g = 22, b = 29, alpha = 255),
                Theme.Light to Rgba(r = 229, g = 9, b = 20, alpha = 179),
            ),
        )

        /**
         * This ripple inverts like the primary icon ripple: black at 30% on Dark and white at 30%
         * on Light, rather than using the shared grey.
         */
        object ButtonSurfaceBrandRipple : ColorToken(
            shortSlug = "button--surface-brand-ripple",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 0, g = 0, b = 0, alpha = 77),
                Theme.Light to Rgba(r = 255, g = 255, b = 255, alpha = 77),
            ),
        )

        /**
         * Same values as ButtonIconSurfacePrimary. Both objects exist, so the plain button and the
         * icon button can diverge independently.
         */
        object ButtonSurfacePrimary : ColorToken(
            shortSlug = "button--surface-primary",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 255, g = 255, b = 255, alpha = 255),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 255),
            ),
        )

        /**
         * Slugs follow a component, double hyphen, property-variant pattern, for example
         * "button--surface-primary-disabled". A new token should follow that form so it matches
         * its siblings.
         */
        object ButtonSurfacePrimaryDisabled : ColorToken(
            shortSlug = "button--surface-primary-disabled",
            category = Category.COMPONENT,
            metrics = mapOf(
                Theme.Dark to Rgba(r = 255, g = 255, b = 255, alpha = 102),
                Theme.Light to Rgba(r = 0, g = 0, b = 0, alpha = 102),
            ),
        )

    }
}
