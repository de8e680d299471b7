/*
 * Defines a closed catalog of design tokens as singleton objects, each color carrying a name
 * string, a layer category and one Rgba value per theme mode. Every Color object passes a
 * two-entry map keyed by ThemeMode.Dark and ThemeMode.Light, and that map is built when the object
 * is first accessed. Because Token and Color are sealed, the set of colors is fixed by this
 * declaration, and a when expression over Color can be exhaustive. Opacity lives in the alpha
 * channel, on the same 0 to 255 scale as the color channels.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * Sealed, so code that switches on a Token only has to handle the subtypes declared here; Color is
 * its only nested subtype.
 */
public sealed class Token {

    // Color token with its layer and an RGBA value for each theme mode.
    public sealed class Color(private val tokenName: String, public val layer: Layer, private val valuesByMode: Map<ThemeMode, Rgba>) :
        Token()
    {
        /**
         * Opaque white in Dark and opaque black in Light, the reverse of Surface, so it contrasts
         * with that surface in either mode.
         */
        public object ActionListItemForeground : Color(
            tokenName = "action-list-item--foreground",
            layer = Layer.COMPONENT,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(255, 255, 255, 255),
                ThemeMode.Light to Rgba(0, 0, 0, 255),
            ),
        )
        /**
         * Same RGB pairs as ActionListItemForeground, but alpha 179, about 70 percent of 255, dims
         * the description in both modes.
         */
        public object ActionListItemForegroundDescription : Color(
            tokenName = "action-list-item--foreground-description",
            layer = Layer.COMPONENT,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(255, 255, 255, 179),
                ThemeMode.Light to Rgba(0, 0, 0, 179),
            ),
        )
        /**
         * Foundational tokens give both modes the same value; here alpha 51 is 20 percent of 255,
         * and Black30 below uses 77, about 30 percent.
         */
        public object Black20 : Color(
            tokenName = "black-t20",
            layer = Layer.FOUNDATIONAL,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(0, 0, 0, 51),
                ThemeMode.Light to Rgba(0, 0, 0, 51),
            ),
        )
        public object Black30 : Color(
            tokenName = "black-t30",
            layer = Layer.FOUNDATIONAL,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(0, 0, 0, 77),
                ThemeMode.Light to Rgba(0, 0, 0, 77),
            ),
        )
        /**
         * Dark mode lowers alpha to 179 while Light keeps the same grey fully opaque at 255.
         */
        public object Border : Color(
            tokenName = "border",
            layer = Layer.BORDER,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(128, 128, 128, 179),
                ThemeMode.Light to Rgba(128, 128, 128, 255),
            ),
        )
        /**
         * Alpha 102 is 40 percent of 255; the RGB flips between white in Dark and black in Light
         * like the foreground tokens.
         */
        public object BorderHighlightDim : Color(
            tokenName = "border-highlight-dim",
            layer = Layer.BORDER,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(255, 255, 255, 102),
                ThemeMode.Light to Rgba(0, 0, 0, 102),
            ),
        )
        public object Pink400 : Color(
            tokenName = "pink-400",
            layer = Layer.FOUNDATIONAL,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(231, 80, 148, 255),
                ThemeMode.Light to Rgba(231, 80, 148, 255),
            ),
        )
        public object SheetForeground : Color(
            tokenName = "sheet--foreground",
            layer = Layer.COMPONENT,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(255, 255, 255, 255),
                ThemeMode.Light to Rgba(0, 0, 0, 255),
            ),
        )
        public object Surface : Color(
            tokenName = "surface",
            layer = Layer.SURFACE,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(0, 0, 0, 255),
                ThemeMode.Light to Rgba(255, 255, 255, 255),
            ),
        )
        public object SurfaceHighlight : Color(
            tokenName = "surface-highlight",
            layer = Layer.SURFACE,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(255, 255, 255, 255),
                ThemeMode.Light to Rgba(0, 0, 0, 255),
            ),
        )
        /**
         * Mid grey in both modes but different alpha: 51 in Dark, which is 20 percent, and 26 in
         * Light, about 10 percent.
         */
        public object SurfaceHighlightDim : Color(
            tokenName = "surface-highlight-dim",
            layer = Layer.SURFACE,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(128, 128, 128, 51),
                ThemeMode.Light to Rgba(128, 128, 128, 26),
            ),
        )
        /**
         * SurfaceLow and SurfaceMid step away from Surface per mode: in Dark 0 to 22 to 35, in
         * Light 255 to 242 to 229, so each step is lighter in Dark and darker in Light.
         */
        public object SurfaceLow : Color(
            tokenName = "surface-low",
            layer = Layer.SURFACE,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(22, 22, 22, 255),
                ThemeMode.Light to Rgba(242, 242, 242, 255),
            ),
        )
        public object SurfaceMid : Color(
            tokenName = "surface-mid",
            layer = Layer.SURFACE,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(35, 35, 35, 255),
                ThemeMode.Light to Rgba(229, 229, 229, 255),
            ),
        )
        /**
         * Black in both modes; only alpha changes, 179 in Dark versus 102 in Light, so the overlay
         * is heavier on the dark theme.
         */
        public object SurfaceOverlay : Color(
            tokenName = "surface-overlay",
            layer = Layer.SURFACE,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(0, 0, 0, 179),
                ThemeMode.Light to Rgba(0, 0, 0, 102),
            ),
        )
        /**
         * Brand and success surfaces keep one value across modes, like the foundational colors,
         * even though their layer is SURFACE.
         */
        public object SurfaceProductBrand : Color(
            tokenName = "surface-product-brand",
            layer = Layer.SURFACE,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(229, 9, 20, 255),
                ThemeMode.Light to Rgba(229, 9, 20, 255),
            ),
        )
        public object SurfaceSystemSuccess : Color(
            tokenName = "surface-system-success",
            layer = Layer.SURFACE,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(43, 184, 113, 255),
                ThemeMode.Light to Rgba(43, 184, 113, 255),
            ),
        )
        public object TextLinkForegroundPrimary : Color(
            tokenName = "text-link--foreground-primary",
            layer = Layer.COMPONENT,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(255, 255, 255, 255),
                ThemeMode.Light to Rgba(0, 0, 0, 255),
            ),
        )
        /**
         * Disabled and pressed variants keep the primary link's RGB and lower only alpha: 102 for
         * disabled, 179 for pressed, against 255 for the base.
         */
        public object TextLinkForegroundPrimaryDisabled : Color(
            tokenName = "text-link--foreground-primary-disabled",
            layer = Layer.COMPONENT,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(255, 255, 255, 102),
                ThemeMode.Light to Rgba(0, 0, 0, 102),
            ),
        )
        public object TextLinkForegroundPrimaryPressed : Color(
            tokenName = "text-link--foreground-primary-pressed",
            layer = Layer.COMPONENT,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(255, 255, 255, 179),
                ThemeMode.Light to Rgba(0, 0, 0, 179),
            ),
        )
        /**
         * Secondary links use different blues per mode rather than inverting white and black, so
         * each mode's value can be changed independently.
         */
        public object TextLinkForegroundSecondary : Color(
            tokenName = "text-link--foreground-secondary",
            layer = Layer.COMPONENT,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(68, 142, 244, 255),
                ThemeMode.Light to Rgba(29, 99, 196, 255),
            ),
        )
        /**
         * The Light value is the same Rgba as the secondary link's Dark value, and the Dark value
         * equals the pressed variant's Light value; because Rgba is a data class these compare
         * equal with ==.
         */
        public object TextLinkForegroundSecondaryDisabled : Color(
            tokenName = "text-link--foreground-secondary-disabled",
            layer = Layer.COMPONENT,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(29, 82, 157, 255),
                ThemeMode.Light to Rgba(68, 142, 244, 255),
            ),
        )
        public object TextLinkForegroundSecondaryPressed : Color(
            tokenName = "text-link--foreground-secondary-pressed",
            layer = Layer.COMPONENT,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(105, 168, 255, 255),
                ThemeMode.Light to Rgba(29, 82, 157, 255),
            ),
        )
        /**
         * The foreground stays black in both modes because TooltipSurface stays light grey, 242 or
         * 229, in both, so this pair never inverts with the theme.
         */
        public object TooltipForeground : Color(
            tokenName = "tooltip--foreground",
            layer = Layer.COMPONENT,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(0, 0, 0, 255),
                ThemeMode.Light to Rgba(0, 0, 0, 255),
            ),
        )
        public object TooltipSurface : Color(
            tokenName = "tooltip--surface",
            layer = Layer.COMPONENT,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(242, 242, 242, 255),
                ThemeMode.Light to Rgba(229, 229, 229, 255),
            ),
        )
        /**
         * With alpha 0 the RGB channels do not affect appearance; all four channels are zero in
         * both modes.
         */
        public object Transparent : Color(
            tokenName = "transparent",
            layer = Layer.FOUNDATIONAL,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(0, 0, 0, 0),
                ThemeMode.Light to Rgba(0, 0, 0, 0),
            ),
        )
        /**
         * White and the White tokens below share RGB 255 in both modes and differ only in alpha:
         * 255 here, then 77, 179 and 204, about 30, 70 and 80 percent of 255.
         */
        public object White : Color(
            tokenName = "white",
            layer = Layer.FOUNDATIONAL,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(255, 255, 255, 255),
                ThemeMode.Light to Rgba(255, 255, 255, 255),
            ),
        )
        public object White30 : Color(
            tokenName = "white-t30",
            layer = Layer.FOUNDATIONAL,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(255, 255, 255, 77),
                ThemeMode.Light to Rgba(255, 255, 255, 77),
            ),
        )
        public object White70 : Color(
            tokenName = "white-t70",
            layer = Layer.FOUNDATIONAL,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(255, 255, 255, 179),
                ThemeMode.Light to Rgba(255, 255, 255, 179),
            ),
        )
        public object White80 : Color(
            tokenName = "white-t80",
            layer = Layer.FOUNDATIONAL,
            valuesByMode = mapOf(
                ThemeMode.Dark to Rgba(255, 255, 255, 204),
                ThemeMode.Light to Rgba(255, 255, 255, 204),
            ),
        )

        /**
         * Groups tokens by role; the shown colors use FOUNDATIONAL, SURFACE, BORDER and COMPONENT.
         * Declaration order fixes each entry's ordinal and compareTo result, so reordering the
         * entries changes both.
         */
        public enum class Layer {
            FOUNDATIONAL,
            SURFACE,
            FOREGROUND,
            BORDER,
            COMPONENT,
            ON_SURFACE,
            DECORATIVE,
            INTERACTIVE,
            ELEVATION,
            ;
        }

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
}
