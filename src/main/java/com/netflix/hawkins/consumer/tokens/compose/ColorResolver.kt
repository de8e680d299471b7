/*
 * Turns a HawkinsToken colour token into the Compose Color that its map gives for a theme.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.Theme

object ColorResolver {
    fun resolve(token: HawkinsToken.ColorToken, theme: Theme): Color =
        token.metrics.getValue(theme).let { Color(it.r, it.g, it.b, it.alpha) }
}
