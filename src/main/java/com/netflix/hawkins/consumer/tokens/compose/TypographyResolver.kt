/*
 * Turns a HawkinsToken typography token into the TextStyle of its weight, size and line height.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.tokens.HawkinsToken

object TypographyResolver {
    fun resolve(token: HawkinsToken.Typography): TextStyle =
        TextStyle(
            fontWeight = FontWeight(token.fontWeight),
            fontSize = token.fontSize.sp,
            lineHeight = token.lineHeightExtra.sp,
        )
}
