/*
 * Colour tokens of the discovery menu's backdrop: the page background and the gradient's base and
 * its tint, each with its value per Theme.
 */
package com.netflix.hawkins.consumer.tokens

object DesignTokens {
    sealed class ColorToken(val name: String, val colorsByTheme: Map<Theme, Rgba>) {
        object Background : ColorToken(
            "background",
            mapOf(Theme.Dark to Rgba(r = 0, g = 0, b = 0, alpha = 255), Theme.Light to Rgba(r = 255, g = 255, b = 255, alpha = 255)),
        )

        object GradientBase : ColorToken(
            "gradient-base",
            mapOf(Theme.Dark to Rgba(r = 0, g = 0, b = 0, alpha = 255), Theme.Light to Rgba(r = 255, g = 255, b = 255, alpha = 255)),
        )

        object GradientTint : ColorToken(
            "gradient-tint",
            mapOf(Theme.Dark to Rgba(r = 20, g = 20, b = 20, alpha = 255), Theme.Light to Rgba(r = 235, g = 235, b = 235, alpha = 255)),
        )
    }
}
