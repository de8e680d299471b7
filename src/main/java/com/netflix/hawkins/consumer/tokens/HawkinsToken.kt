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
/**
 * Holds no state of its own; each subclass carries all of its token's values.
 */
sealed class HawkinsToken {

    /**
     * Because ColorToken is sealed, its direct subclasses are limited to this package and module,
     * and a when over ColorToken can be exhaustive without an else branch. Adding or removing an
     * object therefore changes which branches such expressions need.
     */
    sealed class ColorToken(
        val shortSlug: String,
        val category: Category,
        val metrics: Map<Theme, Rgba>,
    ) : HawkinsToken() {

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


        /**
         * Dark 43,184,113 and light 12,136,73 recur unchanged in the message-success and pin-code
         * success tokens. Changing one copy does not change the others.
         */
        object InputBorderSuccess : ColorToken(
            "input--border-success",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(12, 136, 73, 255),
            ),
        )

        /**
         * The same warning pair, 216,157,49 and 159,108,15, is repeated in the message-warning and
         * pin-code warning tokens.
         */
        object InputBorderWarning : ColorToken(
            "input--border-warning",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(216, 157, 49, 255),
                Theme.Light to Rgba(159, 108, 15, 255),
            ),
        )

        object InputForegroundDescription : ColorToken(
            "input--foreground-description",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179),
            ),
        )

        /**
         * Fully opaque counterpart of the description tokens. Filled text uses a fourth value of
         * 255, where description and label use 179.
         */
        object InputForegroundFilled : ColorToken(
            "input--foreground-filled",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )

        /**
         * Disabled variants keep the same channels as the filled token and lower only the fourth
         * value, from 255 to 102. The label and pin-code disabled tokens follow the same pattern.
         */
        object InputForegroundFilledDisabled : ColorToken(
            "input--foreground-filled-disabled",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102),
            ),
        )

        object InputForegroundLabel : ColorToken(
            "input--foreground-label",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179),
            ),
        )

        object InputForegroundLabelDisabled : ColorToken(
            "input--foreground-label-disabled",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102),
            ),
        )

        /**
         * Holds the same values as InputForegroundFilled, even though it is a separate object with
         * its own name.
         */
        object InputForegroundMessageChecking : ColorToken(
            "input--foreground-message-checking",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )

        /**
         * Dark 235,57,66 and light 193,17,25 form the error pair, repeated in both pin-code error
         * tokens.
         */
        object InputForegroundMessageError : ColorToken(
            "input--foreground-message-error",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(235, 57, 66, 255),
                Theme.Light to Rgba(193, 17, 25, 255),
            ),
        )

        object InputForegroundMessageSuccess : ColorToken(
            "input--foreground-message-success",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(12, 136, 73, 255),
            ),
        )

        object InputForegroundMessageWarning : ColorToken(
            "input--foreground-message-warning",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(216, 157, 49, 255),
                Theme.Light to Rgba(159, 108, 15, 255),
            ),
        )

        /**
         * Unlike most tokens, both themes map to the identical grey 128,128,128 with fourth value
         * 179, so switching theme leaves this border unchanged.
         */
        object InputPinCodeBorder : ColorToken(
            "input-pin-code--border",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(128, 128, 128, 179),
                Theme.Light to Rgba(128, 128, 128, 179),
            ),
        )

        object InputPinCodeBorderError : ColorToken(
            "input-pin-code--border-error",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(235, 57, 66, 255),
                Theme.Light to Rgba(193, 17, 25, 255),
            ),
        )

        /**
         * The focused border takes the opaque white or black foreground pair, not a grey like the
         * unfocused border.
         */
        object InputPinCodeBorderFocused : ColorToken(
            "input-pin-code--border-focused",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )

        object InputPinCodeBorderSuccess : ColorToken(
            "input-pin-code--border-success",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(12, 136, 73, 255),
            ),
        )

        object InputPinCodeBorderWarning : ColorToken(
            "input-pin-code--border-warning",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(216, 157, 49, 255),
                Theme.Light to Rgba(159, 108, 15, 255),
            ),
        )

        object InputPinCodeForeground : ColorToken(
            "input-pin-code--foreground",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )

        object InputPinCodeForegroundDisabled : ColorToken(
            "input-pin-code--foreground-disabled",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102),
            ),
        )

        object InputPinCodeForegroundMessageError : ColorToken(
            "input-pin-code--foreground-message-error",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(235, 57, 66, 255),
                Theme.Light to Rgba(193, 17, 25, 255),
            ),
        )

        object InputPinCodeForegroundMessageSuccess : ColorToken(
            "input-pin-code--foreground-message-success",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(12, 136, 73, 255),
            ),
        )

        object InputPinCodeForegroundMessageWarning : ColorToken(
            "input-pin-code--foreground-message-warning",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(216, 157, 49, 255),
                Theme.Light to Rgba(159, 108, 15, 255),
            ),
        )

        /**
         * The themes differ in more than the channels: dark uses 22,22,22 with a fourth value of
         * 179, while light uses opaque 255,255,255.
         */
        object InputSurface : ColorToken(
            "input--surface",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(22, 22, 22, 179),
                Theme.Light to Rgba(255, 255, 255, 255),
            ),
        )

        object InputTextAreaForegroundDescription : ColorToken(
            "input-text-area--foreground-description",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179),
            ),
        )

        /**
         * Matches the plain opaque foreground pair: white for dark and black for light.
         */
        object LoaderSurfaceAndroid : ColorToken(
            "loader--surface-android",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )

        /**
         * One fixed colour, 229,9,20,255, for both themes, so theme switching never changes it.
         */
        object LoaderSurfaceAndroidBrand : ColorToken(
            "loader--surface-android-brand",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(229, 9, 20, 255),
                Theme.Light to Rgba(229, 9, 20, 255),
            ),
        )

        /**
         * Both themes share the grey channels 128,128,128 and differ only in the fourth value: 102
         * for dark and 51 for light.
         */
        object ModalBorder : ColorToken(
            "modal--border",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(128, 128, 128, 102),
                Theme.Light to Rgba(128, 128, 128, 51),
            ),
        )

        /**
         * Body text in the modal uses the 179 pair, while the headline token below uses 255. That
         * makes headline text the stronger of the two in either theme.
         */
        object ModalForeground : ColorToken(
            "modal--foreground",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179),
            ),
        )

        object ModalForegroundHeadline : ColorToken(
            "modal--foreground-headline",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )

        /**
         * Same channels as InputSurface, but the dark entry here has fourth value 255 rather than
         * 179. Merging the two tokens would change one of them.
         */
        object ModalSurface : ColorToken(
            "modal--surface",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(22, 22, 22, 255),
                Theme.Light to Rgba(255, 255, 255, 255),
            ),
        )
    }

    /*
     * Defines a closed set of typography tokens as singleton objects, each fixing a name, category,
     * font family, weight, size and line height at construction. Because the hierarchy is sealed, a
     * when over Typography can cover every object without an else branch, and adding an object makes
     * such whens incomplete until they handle it. All values are constants, so there is no mutable
     * state and no call order to respect.
     */
    /**
     * Token representing a typography style.
     * This class simply holds the values of a named text style.
     *
     * @property lineHeightExtra - represents the line height of the
     *   typography value.
     */
    sealed class Typography(
        val tokenName: String,
        val category: Category,
        val fontFamily: FontFamily,
        val fontWeight: Int,
        val fontSize: Int,
        open val lineHeightExtra: Int,
    ) : HawkinsToken() {
        /**
         * Only one family is declared, so every object below uses it and a when over FontFamily
         * has a single case.
         */
        enum class FontFamily {
            NETFLIX_SANS
        }

        /**
         * In the objects below, every tokenName containing "--" is COMPONENT and every other one
         * is HEADING.
         */
        enum class Category {
            HEADING,
            BODY,
            COMPONENT,
        }

        /**
         * lineHeightExtra is 1.5 times fontSize for sizes 14 to 20 (14→21, 16→24, 18→27, 20→30)
         * but 1.25 times at 24 and 28 (24→30, 28→35). No single ratio yields every value.
         */
        object SheetTextHeadline : Typography(
            tokenName = "sheet--text-headline",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 500,
            fontSize = 24,
            lineHeightExtra = 30,
        )

        /**
         * Only token with weight 700, and the largest size in the set: 28, with lineHeightExtra
         * 35.
         */
        object SubheaderLarge : Typography(
            tokenName = "subheader-large",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 700,
            fontSize = 28,
            lineHeightExtra = 35,
        )

        object SubheaderStandard : Typography(
            tokenName = "subheader-standard",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 400,
            fontSize = 24,
            lineHeightExtra = 30,
        )

        /**
         * Heavy variants keep the size and line height of their plain counterpart and change only
         * fontWeight from 400 to 500, as this object does against SubheaderStandard.
         */
        object SubheaderStandardHeavy : Typography(
            tokenName = "subheader-standard-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 500,
            fontSize = 24,
            lineHeightExtra = 30,
        )

        object SubtitleHeavy : Typography(
            tokenName = "subtitle-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 500,
            fontSize = 18,
            lineHeightExtra = 27,
        )

        object TextLinkText : Typography(
            tokenName = "text-link--text",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 400,
            fontSize = 16,
            lineHeightExtra = 24,
        )

        /**
         * Has the same weight, size and line height as TextLinkText. The two differ only in
         * tokenName and object identity, so comparing style fields treats them as equal.
         */
        object TextLinkTextPressed : Typography(
            tokenName = "text-link--text-pressed",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 400,
            fontSize = 16,
            lineHeightExtra = 24,
        )

        object Title : Typography(
            tokenName = "title",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 400,
            fontSize = 20,
            lineHeightExtra = 30,
        )

        object TitleHeavy : Typography(
            tokenName = "title-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 500,
            fontSize = 20,
            lineHeightExtra = 30,
        )

        /**
         * Shares weight 500, size 24 and lineHeightExtra 30 with SubheaderStandardHeavy and
         * SheetTextHeadline, but has its own category and tokenName.
         */
        object TitleLargeHeavy : Typography(
            tokenName = "title-large-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 500,
            fontSize = 24,
            lineHeightExtra = 30,
        )

        /**
         * Smallest size in the set, 14 with lineHeightExtra 21, matched by TooltipTextHeavy except
         * for weight.
         */
        object TooltipText : Typography(
            tokenName = "tooltip--text",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 400,
            fontSize = 14,
            lineHeightExtra = 21,
        )

        object TooltipTextHeavy : Typography(
            tokenName = "tooltip--text-heavy",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 500,
            fontSize = 14,
            lineHeightExtra = 21,
        )
    }
}
