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
 * Silences deprecation warnings for the whole class body, so uses of the deprecated objects inside
 * Token compile quietly; code outside the class still gets the warnings.
 */
@Suppress("DEPRECATION")
sealed class Token (val name: String) {

    // A color token with one color per theme, grouped by category.
    sealed class Color(name: String, val category: Category, private val colorsByTheme: Map<Theme, Rgba>) : Token(name) {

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
        object ActionListItemForeground : Color("action-list-item--foreground", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 255)
        ))

        /**
         * Same RGB as ActionListItemForeground in both themes; only the fourth component drops
         * from 255 to 179, about 70 percent of 255.
         */
        object ActionListItemForegroundDescription : Color("action-list-item--foreground-description", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 179),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 179)
        ))

        object ActionListItemSurface : Color("action-list-item--surface", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(35, 35, 35, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(255, 255, 255, 255)
        ))

        /**
         * Foundational tokens hold identical values for Dark and Light, so the chosen theme does
         * not change what they return.
         */
        object Black : Color("black", Category.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 255)
        ))

        /**
         * The T suffix matches the fourth component as a share of 255: 51 is 20 percent, 77 rounds
         * 76.5 for 30, 102 is 40, and 128 rounds 127.5 for 50.
         */
        object BlackT20 : Color("black-t20", Category.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 51),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 51)
        ))

        object BlackT30 : Color("black-t30", Category.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 77),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 77)
        ))

        object BlackT40 : Color("black-t40", Category.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 102)
        ))

        object BlackT50 : Color("black-t50", Category.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 128),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 128)
        ))

        /**
         * Border tokens here keep gray 128 for RGB and differ by theme only in the fourth
         * component, 179 in Dark against 255 in Light.
         */
        object Border : Color("border", Category.BORDER, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 179),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 255)
        ))

        object BorderDim : Color("border-dim", Category.BORDER, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 51),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 102)
        ))

        /**
         * Unlike the other border tokens, this one swaps RGB between themes, white in Dark and
         * black in Light, at the same fourth component of 102.
         */
        object BorderHighlightDim : Color("border-highlight-dim", Category.BORDER, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 102)
        ))

        object BorderSubtle : Color("border-subtle", Category.BORDER, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 179)
        ))

        /**
         * Holds exactly the values of Border but is a separate object, so editing one leaves the
         * other unchanged.
         */
        object ButtonBorderSupplemental : Color("button--border-supplemental", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 179),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 255)
        ))

        /**
         * The disabled state uses 102 for both themes, so it no longer follows the Dark and Light
         * split of the enabled token above.
         */
        object ButtonBorderSupplementalDisabled : Color("button--border-supplemental-disabled", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 102)
        ))

        /**
         * Pressed sits at 128 in both themes, between the disabled 102 and the enabled values.
         */
        object ButtonBorderSupplementalPressed : Color("button--border-supplemental-pressed", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 128),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 128)
        ))

        object ButtonForegroundBrand : Color("button--foreground-brand", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(255, 255, 255, 255)
        ))

        /**
         * Disabled variants keep the enabled RGB and set the fourth component to 102; here brand
         * white 255 becomes 102, and the same rule holds for every Disabled object below.
         */
        object ButtonForegroundBrandDisabled : Color("button--foreground-brand-disabled", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(255, 255, 255, 102)
        ))

        /**
         * Primary inverts Secondary: black in Dark and white in Light, where
         * ButtonForegroundSecondary uses white in Dark and black in Light.
         */
        object ButtonForegroundPrimary : Color("button--foreground-primary", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(255, 255, 255, 255)
        ))

        object ButtonForegroundPrimaryDisabled : Color("button--foreground-primary-disabled", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(0, 0, 0, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(255, 255, 255, 102)
        ))

        object ButtonForegroundSecondary : Color("button--foreground-secondary", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 255)
        ))

        object ButtonForegroundSecondaryDisabled : Color("button--foreground-secondary-disabled", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 102)
        ))

        object ButtonForegroundSupplemental : Color("button--foreground-supplemental", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 255)
        ))

        /**
         * Follows the Disabled rule: the RGB of ButtonForegroundSupplemental with the fourth
         * component at 102.
         */
        object ButtonForegroundSupplementalDisabled : Color("button--foreground-supplemental-disabled", Category.COMPONENT, mapOf(
                com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 102),
                com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 102)
        ))

        object ButtonForegroundTertiary : Color("button--foreground-tertiary", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 255)
        ))

        object ButtonForegroundTertiaryDisabled : Color("button--foreground-tertiary-disabled", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(255, 255, 255, 102),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(0, 0, 0, 102)
        ))

        /**
         * Uses the same red-dominant RGB (229, 9, 20) at full 255 for both themes, so icon buttons
         * keep this border regardless of theme.
         */
        object ButtonIconBorderBrand : Color("button-icon--border-brand", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(229, 9, 20, 255),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(229, 9, 20, 255)
        ))

        /**
         * Disabled brand border keeps 229, 9, 20 and lowers the fourth component to 102 in both
         * themes.
         */
        object ButtonIconBorderBrandDisabled : Color("button-icon--border-brand-disabled", Category.COMPONENT, mapOf(
                com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(229, 9, 20, 102),
                com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(229, 9, 20, 102)
        ))

        /**
         * Same values as ButtonBorderSupplemental, kept as its own object for icon buttons.
         */
        object ButtonIconBorderSupplemental : Color("button-icon--border-supplemental", Category.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.Theme.Dark to Rgba(128, 128, 128, 179),
            com.netflix.hawkins.consumer.tokens.Theme.Light to Rgba(128, 128, 128, 255)
        ))

        /**
         * Matches ButtonBorderSupplementalDisabled, with 102 in both themes.
         */
        object ButtonIconBorderSupplementalDisabled : Color("button-icon--border-supplemental-disabled", Category.COMPONENT, mapOf(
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
        /**
         * Foundational tokens give both modes the same value; here alpha 51 is 20 percent of 255,
         * and Black30 below uses 77, about 30 percent.
         */
        object Black20 : Color(
            name = "black-t20",
            category = Category.FOUNDATIONAL,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 51),
                Theme.Light to Rgba(0, 0, 0, 51),
            ),
        )
        object Black30 : Color(
            name = "black-t30",
            category = Category.FOUNDATIONAL,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 77),
                Theme.Light to Rgba(0, 0, 0, 77),
            ),
        )
        object Pink400 : Color(
            name = "pink-400",
            category = Category.FOUNDATIONAL,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(231, 80, 148, 255),
                Theme.Light to Rgba(231, 80, 148, 255),
            ),
        )
        object SheetForeground : Color(
            name = "sheet--foreground",
            category = Category.COMPONENT,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )
        object Surface : Color(
            name = "surface",
            category = Category.SURFACE,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 255),
                Theme.Light to Rgba(255, 255, 255, 255),
            ),
        )
        object SurfaceHighlight : Color(
            name = "surface-highlight",
            category = Category.SURFACE,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )
        /**
         * Mid grey in both modes but different alpha: 51 in Dark, which is 20 percent, and 26 in
         * Light, about 10 percent.
         */
        object SurfaceHighlightDim : Color(
            name = "surface-highlight-dim",
            category = Category.SURFACE,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(128, 128, 128, 51),
                Theme.Light to Rgba(128, 128, 128, 26),
            ),
        )
        /**
         * SurfaceLow and SurfaceMid step away from Surface per mode: in Dark 0 to 22 to 35, in
         * Light 255 to 242 to 229, so each step is lighter in Dark and darker in Light.
         */
        object SurfaceLow : Color(
            name = "surface-low",
            category = Category.SURFACE,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(22, 22, 22, 255),
                Theme.Light to Rgba(242, 242, 242, 255),
            ),
        )
        object SurfaceMid : Color(
            name = "surface-mid",
            category = Category.SURFACE,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(35, 35, 35, 255),
                Theme.Light to Rgba(229, 229, 229, 255),
            ),
        )
        /**
         * Black in both modes; only alpha changes, 179 in Dark versus 102 in Light, so the overlay
         * is heavier on the dark theme.
         */
        object SurfaceOverlay : Color(
            name = "surface-overlay",
            category = Category.SURFACE,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 179),
                Theme.Light to Rgba(0, 0, 0, 102),
            ),
        )
        /**
         * Brand and success surfaces keep one value across modes, like the foundational colors,
         * even though their layer is SURFACE.
         */
        object SurfaceProductBrand : Color(
            name = "surface-product-brand",
            category = Category.SURFACE,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(229, 9, 20, 255),
                Theme.Light to Rgba(229, 9, 20, 255),
            ),
        )
        object SurfaceSystemSuccess : Color(
            name = "surface-system-success",
            category = Category.SURFACE,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(43, 184, 113, 255),
            ),
        )
        object TextLinkForegroundPrimary : Color(
            name = "text-link--foreground-primary",
            category = Category.COMPONENT,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )
        /**
         * Disabled and pressed variants keep the primary link's RGB and lower only alpha: 102 for
         * disabled, 179 for pressed, against 255 for the base.
         */
        object TextLinkForegroundPrimaryDisabled : Color(
            name = "text-link--foreground-primary-disabled",
            category = Category.COMPONENT,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102),
            ),
        )
        object TextLinkForegroundPrimaryPressed : Color(
            name = "text-link--foreground-primary-pressed",
            category = Category.COMPONENT,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179),
            ),
        )
        /**
         * Secondary links use different blues per mode rather than inverting white and black, so
         * each mode's value can be changed independently.
         */
        object TextLinkForegroundSecondary : Color(
            name = "text-link--foreground-secondary",
            category = Category.COMPONENT,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(68, 142, 244, 255),
                Theme.Light to Rgba(29, 99, 196, 255),
            ),
        )
        /**
         * The Light value is the same Rgba as the secondary link's Dark value, and the Dark value
         * equals the pressed variant's Light value; because Rgba is a data class these compare
         * equal with ==.
         */
        object TextLinkForegroundSecondaryDisabled : Color(
            name = "text-link--foreground-secondary-disabled",
            category = Category.COMPONENT,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(29, 82, 157, 255),
                Theme.Light to Rgba(68, 142, 244, 255),
            ),
        )
        object TextLinkForegroundSecondaryPressed : Color(
            name = "text-link--foreground-secondary-pressed",
            category = Category.COMPONENT,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(105, 168, 255, 255),
                Theme.Light to Rgba(29, 82, 157, 255),
            ),
        )
        /**
         * The foreground stays black in both modes because TooltipSurface stays light grey, 242 or
         * 229, in both, so this pair never inverts with the theme.
         */
        object TooltipForeground : Color(
            name = "tooltip--foreground",
            category = Category.COMPONENT,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )
        object TooltipSurface : Color(
            name = "tooltip--surface",
            category = Category.COMPONENT,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(242, 242, 242, 255),
                Theme.Light to Rgba(229, 229, 229, 255),
            ),
        )
        /**
         * With alpha 0 the RGB channels do not affect appearance; all four channels are zero in
         * both modes.
         */
        object Transparent : Color(
            name = "transparent",
            category = Category.FOUNDATIONAL,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 0),
                Theme.Light to Rgba(0, 0, 0, 0),
            ),
        )
        /**
         * White and the White tokens below share RGB 255 in both modes and differ only in alpha:
         * 255 here, then 77, 179 and 204, about 30, 70 and 80 percent of 255.
         */
        object White : Color(
            name = "white",
            category = Category.FOUNDATIONAL,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(255, 255, 255, 255),
            ),
        )
        object White30 : Color(
            name = "white-t30",
            category = Category.FOUNDATIONAL,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 77),
                Theme.Light to Rgba(255, 255, 255, 77),
            ),
        )
        object White70 : Color(
            name = "white-t70",
            category = Category.FOUNDATIONAL,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(255, 255, 255, 179),
            ),
        )
        object White80 : Color(
            name = "white-t80",
            category = Category.FOUNDATIONAL,
            colorsByTheme = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 204),
                Theme.Light to Rgba(255, 255, 255, 204),
            ),
        )

        // Surfaces and section titles of the menu's bottom sheet.
        object SurfaceScreen : Color("surface--screen", Category.SURFACE, mapOf(Theme.Dark to Rgba(0, 0, 0, 255), Theme.Light to Rgba(255, 255, 255, 255)))
        object SurfaceElevated : Color("surface--elevated", Category.SURFACE, mapOf(Theme.Dark to Rgba(35, 35, 35, 255), Theme.Light to Rgba(242, 242, 242, 255)))
        object SectionTitle : Color("section--title", Category.FOREGROUND, mapOf(Theme.Dark to Rgba(255, 255, 255, 179), Theme.Light to Rgba(0, 0, 0, 179)))

        /**
         * The constructor checks nothing, so any Int is accepted, though every shown token passes
         * channels within 0 to 255. As a data class, equals and hashCode use all four channels, so
         * identical values from different tokens are equal.
         */
        public data class Rgba(
            public val red: Int,
            public val green: Int,
            public val blue: Int,
            public val alpha: Int,
        ) {
            /**
             * Replaces the generated data-class text so it starts with Values rather than Rgba
             * while keeping the same field order; any code that reads this string sees that
             * prefix.
             */
            override fun toString(): String =
                "Values(red=$red, green=$green, blue=$blue, alpha=$alpha)"
        }
    }


    /*
     * Defines a closed catalogue of design tokens, each identified by a kebab-case name string; text
     * styles are the only kind shown. Every text style is a singleton object nested in the sealed
     * Typography class. Each one carries a category, a font family and three integers for weight, size
     * and line height, all fixed at construction and never changed. Because Token and Typography are
     * both sealed, the compiler knows the full set of styles, so callers can branch over them
     * exhaustively and read their values without creating instances. The deprecated button styles
     * carry exactly the same values as the ButtonText, ButtonTextSmall or ButtonTextLarge object of
     * the same size.
     */
    // A text style token: category, font family, font weight, font size and line height.
    sealed class Typography(
        name: String,
        @JvmField val category: Category,
        val fontFamily: FontFamily,
        val fontWeight: Int,
        val fontSize: Int,
        val lineHeight: Int
    ) : Token(name) {
        /**
         * Deprecated objects still compile and resolve. This one's weight 500, size 18 and line
         * height 27 match ButtonTextLarge exactly, so moving a caller to that object changes none
         * of the four numbers or the category.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextTertiaryLarge :
            Typography(
                name = "button--text-tertiary-large",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 18,
                lineHeight = 27
            )

        /**
         * Matches ButtonTextSmall field for field (COMPONENT, 500, 14, 21). Only the name string
         * differs, so anything keyed by name sees a different token.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextBrandSmall :
            Typography(
                name = "button--text-brand-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Component tokens use the pattern "component--part", where the double hyphen separates
         * the component from its text role. The values equal BodySmall: weight 400 at size 14 over
         * 21.
         */
        object ActionListItemTextDescription :
            Typography(
                name = "action-list-item--text-description",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Body and most component text use a line height of one and a half times the size; here 14
         * × 1.5 = 21.
         */
        object BodySmall :
            Typography(
                name = "body-small",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * A heavy body variant differs from its base only in weight, 500 instead of 400. Size 14
         * and line height 21 stay as in BodySmall.
         */
        object BodySmallHeavy :
            Typography(
                name = "body-small-heavy",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Despite the "small" suffix, this label uses size 16 and line height 24, the same metrics
         * as BodyStandardHeavy, rather than the size 14 used by other small tokens.
         */
        object ActionListItemTextLabelSmall :
            Typography(
                name = "action-list-item--text-label-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Same values as ButtonText: 500, 16 and 24.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextBrand :
            Typography(
                name = "button--text-brand",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Shares weight 500 and the 16/24 metrics with ButtonText. Its category is COMPONENT
         * despite "headline" in the name, as with ModalTextHeadline, because category follows the
         * component prefix.
         */
        object BannerTextHeadline :
            Typography(
                name = "banner--text-headline",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * The base body size: weight 400, and a line height of 16 × 1.5 = 24.
         */
        object BodyStandard :
            Typography(
                name = "body-standard",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Heavy counterpart of BodyStandard; only the weight moves, to 500.
         */
        object BodyStandardHeavy :
            Typography(
                name = "body-standard-heavy",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Identical to ButtonText in every field except the name.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextPrimary :
            Typography(
                name = "button--text-primary",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Identical to ButtonTextLarge, where 18 × 1.5 = 27.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextSecondaryLarge :
            Typography(
                name = "button--text-secondary-large",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 18,
                lineHeight = 27
            )

        /**
         * Same four values as ButtonTextLarge.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextSupplementalLarge :
            Typography(
                name = "button--text-supplemental-large",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 18,
                lineHeight = 27
            )

        /**
         * Non-deprecated large button text. The deprecated primary, secondary, tertiary, brand and
         * supplemental large variants all repeat these values.
         */
        object ButtonTextLarge :
            Typography(
                name = "button--text-large",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 18,
                lineHeight = 27
            )

        /**
         * Same values as ButtonText.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextTertiary :
            Typography(
                name = "button--text-tertiary",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Same values as ButtonTextSmall.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextSecondarySmall :
            Typography(
                name = "button--text-secondary-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Same values as ButtonTextSmall.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextPrimarySmall :
            Typography(
                name = "button--text-primary-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Non-deprecated small button text. Every deprecated button object ending in Small carries
         * these same values.
         */
        object ButtonTextSmall :
            Typography(
                name = "button--text-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Default-size button text. The deprecated button variants with no size suffix share these
         * values.
         */
        object ButtonText :
            Typography(
                name = "button--text",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Same values as ButtonTextSmall.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextTertiarySmall :
            Typography(
                name = "button--text-tertiary-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Same values as ButtonText.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextSupplemental :
            Typography(
                name = "button--text-supplemental",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Same values as ButtonTextLarge.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextBrandLarge :
            Typography(
                name = "button--text-brand-large",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 18,
                lineHeight = 27
            )

        /**
         * Same values as ButtonTextSmall.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextSupplementalSmall :
            Typography(
                name = "button--text-supplemental-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Same values as ButtonTextLarge.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextPrimaryLarge :
            Typography(
                name = "button--text-primary-large",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 18,
                lineHeight = 27
            )

        /**
         * Same values as ButtonText.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextSecondary :
            Typography(
                name = "button--text-secondary",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Smallest size in the catalogue: 12, with a line height of 12 × 1.5 = 18.
         */
        object Caption :
            Typography(
                name = "caption",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 12,
                lineHeight = 18
            )

        /**
         * Heavy caption: weight 500 at 12/18.
         */
        object CaptionHeavy :
            Typography(
                name = "caption-heavy",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 12,
                lineHeight = 18
            )

        /**
         * Reuses BodyStandard's metrics (400, 16, 24) under the COMPONENT category.
         */
        object CheckboxTextLabel :
            Typography(
                name = "checkbox--text-label",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * At size 13 the line height is stored as 20, while 13 × 1.5 = 19.5. Code that derives
         * line height from size would therefore not reproduce the stored value.
         */
        object CheckboxTextMessage :
            Typography(
                name = "checkbox--text-message",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 13,
                lineHeight = 20
            )

        /**
         * Chip text uses the same 500/16/24 values as ButtonText.
         */
        object ChipText :
            Typography(
                name = "chip--text",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Small chip text matches ButtonTextSmall: 500/14/21.
         */
        object ChipTextSmall :
            Typography(
                name = "chip--text-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Headings use a tighter ratio of 1.25: 36 × 1.25 = 45, at the heaviest weight, 900.
         */
        object HeaderLarge :
            Typography(
                name = "header-large",
                category = Category.HEADING,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 900,
                fontSize = 36,
                lineHeight = 45
            )

        /**
         * Uses the 13/20 metrics shared by the other message tokens and Legal.
         */
        object InputPinCodeTextMessage :
            Typography(
                name = "input-pin-code--text-message",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 13,
                lineHeight = 20
            )

        /**
         * Size 24 with line height 30 follows the 1.25 ratio (24 × 1.25 = 30), even though this is
         * a COMPONENT token.
         */
        object InputPinCodeTextSmall :
            Typography(
                name = "input-pin-code--text-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 24,
                lineHeight = 30
            )

        /**
         * Filled text-area content matches BodyStandard's 400/16/24.
         */
        object InputTextAreaTextFilled :
            Typography(
                name = "input-text-area--text-filled",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * The unfilled label has the same size as the content, 16 over 24.
         */
        object InputTextAreaTextLabel :
            Typography(
                name = "input-text-area--text-label",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Once filled, the label shrinks to 12/18, the same metrics as Caption.
         */
        object InputTextAreaTextLabelFilled :
            Typography(
                name = "input-text-area--text-label-filled",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 12,
                lineHeight = 18
            )

        /**
         * Text-area message text repeats the 13/20 pair.
         */
        object InputTextAreaTextMessage :
            Typography(
                name = "input-text-area--text-message",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 13,
                lineHeight = 20
            )

        /**
         * The single-line input mirrors the text-area tokens value for value; this one matches
         * InputTextAreaTextFilled.
         */
        object InputTextFilled :
            Typography(
                name = "input--text-filled",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Matches InputTextAreaTextLabel: 400/16/24.
         */
        object InputTextLabel :
            Typography(
                name = "input--text-label",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Matches InputTextAreaTextLabelFilled: 400/12/18.
         */
        object InputTextLabelFilled :
            Typography(
                name = "input--text-label-filled",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 12,
                lineHeight = 18
            )

        /**
         * Modal headline at 500/24/30, the 1.25 ratio, with COMPONENT as its category.
         */
        object ModalTextHeadline :
            Typography(
                name = "modal--text-headline",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 24,
                lineHeight = 30
            )

        /**
         * Largest size in the catalogue: 44, with a line height of 44 × 1.25 = 55, at weight 900.
         */
        object DisplayLarge :
            Typography(
                name = "display-large",
                category = Category.HEADING,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 900,
                fontSize = 44,
                lineHeight = 55
            )

        /**
         * 40 × 1.25 = 50, at weight 900.
         */
        object DisplayStandard :
            Typography(
                name = "display-standard",
                category = Category.HEADING,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 900,
                fontSize = 40,
                lineHeight = 50
            )

        /**
         * Weight 700 rather than 900; 32 × 1.25 = 40.
         */
        object HeaderStandard :
            Typography(
                name = "header-standard",
                category = Category.HEADING,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 700,
                fontSize = 32,
                lineHeight = 40
            )

        /**
         * Same weight and metrics as HeaderStandard (700, 32, 40), but its category is COMPONENT.
         */
        object InputPinCodeText :
            Typography(
                name = "input-pin-code--text",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 700,
                fontSize = 32,
                lineHeight = 40
            )

        /**
         * Body text at the 13/20 pair, weight 400.
         */
        object Legal :
            Typography(
                name = "legal",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 13,
                lineHeight = 20
            )

        /**
         * Same values as BodyStandard, under the COMPONENT category.
         */
        object ModalTextBody :
            Typography(
                name = "modal--text-body",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Heavy counterpart of Legal; only the weight changes, to 500.
         */
        object LegalHeavy :
            Typography(
                name = "legal-heavy",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 13,
                lineHeight = 20
            )

        // The menu sheet's section titles.
        object LabelLargeQuiet :
            Typography(
                name = "label-large-quiet",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Only one family exists, so every token above uses it. Adding a constant makes any
         * exhaustive when over FontFamily fail to compile until it handles the new value.
         */
        enum class FontFamily {
            NETFLIX_SANS
        }

        /**
         * HEADING covers the display and header styles, BODY covers body, caption and legal, and
         * COMPONENT covers every name with a "--" part.
         */
        enum class Category {
            HEADING,
            BODY,
            COMPONENT
        }

        /**
         * The empty companion gives Typography a named receiver, so extension functions declared
         * on Typography.Companion can be called as Typography.someFunction().
         */
        companion object
    }
}
