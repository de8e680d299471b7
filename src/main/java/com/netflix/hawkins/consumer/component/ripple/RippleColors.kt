/*
 * Resolves one theme color token at construction and splits it into a fully opaque color plus its
 * original alpha, so ripple configuration can apply that alpha per interaction state.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.ui.graphics.Color

import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.ColorResolver

/** Token-resolved ripple colors + alpha for one (theme, palette token) pair. */
public class RippleColors(theme: Theme, token: HawkinsToken.ColorToken) {

    private val color = ColorResolver.resolve(token, theme)

    public val opaqueColor: Color = color.copy(alpha = 1f)

    public val alpha: Float = color.alpha
}
