/*
 * Resolves a design colour token to the Compose Color of a theme (the SDK's screens are dark
 * unless told otherwise).
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.DesignTokens
import com.netflix.hawkins.consumer.tokens.Theme

@Composable
fun resolveColor(token: DesignTokens.ColorToken, theme: Theme = Theme.Dark): Color =
    token.colorsByTheme.getValue(theme).let { Color(it.r, it.g, it.b, it.alpha) }
