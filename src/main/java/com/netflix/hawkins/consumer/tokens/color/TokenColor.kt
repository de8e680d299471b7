/*
 * Resolves a HawkinsTokens colour token to the Compose Color of the surrounding theme.
 */
package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.compose.ThemeLocals

@Composable
fun tokenColor(token: HawkinsTokens.ColorToken): Color =
    token.colorsByTheme.getValue(ThemeLocals.localTheme().current).let { Color(it.r, it.g, it.b, it.alpha) }
