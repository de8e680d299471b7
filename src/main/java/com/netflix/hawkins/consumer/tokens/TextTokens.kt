/*
 * The text styles and colours that the menu's about-game block names.
 */
package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object TextTokens {
    enum class Style(val textStyle: TextStyle) {
        Default(TextStyle(fontSize = 12.sp, lineHeight = 18.sp)),
    }

    enum class Color(val color: androidx.compose.ui.graphics.Color) {
        Default(androidx.compose.ui.graphics.Color(0xB3FFFFFF)),
    }
}
