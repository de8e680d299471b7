/*
 * The colour and typography tokens that the menu's profile card names: each colour maps Theme to
 * an Rgba value, each typography gives a weight, size and line height.
 */
package com.netflix.hawkins.consumer.tokens

object HawkinsTokens {
    sealed class ColorToken(val colorsByTheme: Map<Theme, Rgba>) {
        object CardBackground : ColorToken(themed(Rgba(35, 35, 35, 255), Rgba(242, 242, 242, 255)))
        object TextPrimary : ColorToken(themed(Rgba(255, 255, 255, 255), Rgba(0, 0, 0, 255)))
        object TextSecondary : ColorToken(themed(Rgba(255, 255, 255, 179), Rgba(0, 0, 0, 179)))
        object TextActivity : ColorToken(themed(Rgba(70, 211, 105, 255), Rgba(0, 128, 40, 255)))
        object IconSecondary : ColorToken(themed(Rgba(255, 255, 255, 179), Rgba(0, 0, 0, 179)))
        object StatusOnline : ColorToken(themed(Rgba(70, 211, 105, 255), Rgba(0, 128, 40, 255)))
        object StatusOffline : ColorToken(themed(Rgba(128, 128, 128, 255), Rgba(128, 128, 128, 255)))
        object StatusRing : ColorToken(themed(Rgba(35, 35, 35, 255), Rgba(242, 242, 242, 255)))
    }

    sealed class TypographyToken(val fontWeight: Int, val fontSize: Int, val lineHeight: Int) {
        object Title : TypographyToken(fontWeight = 500, fontSize = 16, lineHeight = 24)
        object Caption : TypographyToken(fontWeight = 400, fontSize = 12, lineHeight = 18)
    }

    private fun themed(dark: Rgba, light: Rgba): Map<Theme, Rgba> = mapOf(Theme.Dark to dark, Theme.Light to light)
}
