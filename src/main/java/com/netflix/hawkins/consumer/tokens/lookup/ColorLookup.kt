/*
 * Turns design tokens into Compose values: a colour token into the Color its theme maps it to, a
 * typography token into a TextStyle of its weight, size and line height.
 */
package com.netflix.hawkins.consumer.tokens.lookup

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

object ColorLookup {
    fun resolve(token: Token.Color, theme: Theme): Color =
        token.colors().getValue(theme).let { Color(it.red, it.green, it.blue, it.alpha) }

    fun resolve(token: Token.Typography): TextStyle =
        TextStyle(
            fontWeight = FontWeight(token.fontWeight),
            fontSize = token.fontSize.sp,
            lineHeight = token.lineHeight.sp,
        )
}
