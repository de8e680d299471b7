/*
 * The design system's plain text: one string in the surrounding text style and content colour, or
 * in a HawkinsTokens colour and typography when given. HawkinsContentText shows a TextContent, and
 * Text a TextTokens style and colour.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.TextTokens
import com.netflix.hawkins.consumer.tokens.color.tokenColor

/** Text to show: Raw is shown as it is. */
sealed class TextContent {
    data class Raw(val text: String) : TextContent()
}

// translatable only marks text that comes from the user or the server rather than resources.
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    color: HawkinsTokens.ColorToken? = null,
    typography: HawkinsTokens.TypographyToken? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    translatable: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val style = typography?.let {
        LocalTextStyle.current.copy(fontWeight = FontWeight(it.fontWeight), fontSize = it.fontSize.sp, lineHeight = it.lineHeight.sp)
    } ?: LocalTextStyle.current
    Text(
        text = text,
        modifier = modifier,
        color = color?.let { tokenColor(it) } ?: LocalContentColor.current,
        fontSize = fontSize,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

@Composable
fun HawkinsContentText(
    text: TextContent,
    modifier: Modifier = Modifier,
    color: HawkinsTokens.ColorToken? = null,
    typography: HawkinsTokens.TypographyToken? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    when (text) {
        is TextContent.Raw -> HawkinsText(text.text, modifier, color, typography, maxLines = maxLines)
    }
}

@Composable
fun Text(
    text: String,
    style: TextTokens.Style,
    color: TextTokens.Color,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(text = text, modifier = modifier, color = color.color, style = style.textStyle, maxLines = maxLines)
}
