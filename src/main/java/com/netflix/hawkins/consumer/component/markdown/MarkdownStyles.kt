/*
 * Builds the TextMetrics that the markdown converter reads its styles from. Heading styles come
 * from the typography tokens. The link style is the link variant's colour, resolved against the
 * theme, plus an underline. All values are resolved once per call and captured by an anonymous
 * object whose getters return them.
 */
package com.netflix.hawkins.consumer.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.netflix.hawkins.consumer.component.link.LinkVariant
import com.netflix.hawkins.consumer.component.link.linkColorToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.resolver.resolveColor
import com.netflix.hawkins.consumer.tokens.resolver.resolveTextStyle
import com.netflix.hawkins.consumer.tokens.typography.TypographyToken

public object MarkdownStyles {
  @Composable
  public fun textMetrics(
    theme: Theme,
    componentSet: LinkVariant,
    bodyStyle: TextStyle,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle,
    captionStyle: TextStyle,
    labelStyle: TextStyle,
    codeStyle: TextStyle,
    linkStyle: SpanStyle,
  ): TextMetrics {
    // Styles are resolved here in the composable body and captured, so the getters, which are not
    // composable, return them with no further lookup.
    val h1 = resolveTextStyle(TypographyToken.Heading1)
    val h2 = resolveTextStyle(TypographyToken.Heading2)
    val h3 = resolveTextStyle(TypographyToken.Heading3)
    val h4 = resolveTextStyle(TypographyToken.Heading4)
    val h5 = resolveTextStyle(TypographyToken.Heading5)
    val h6 = resolveTextStyle(TypographyToken.Heading6)

    // The colour depends only on componentSet and theme, and the underline is always added.
    val link = SpanStyle(
      color = resolveColor(
        linkColorToken(componentSet),
        theme,
      ),
      textDecoration = TextDecoration.Underline,
    )

    return object : TextMetrics {
      override fun heading1(): TextStyle {
        return h1
      }

      override fun heading2(): TextStyle {
        return h2
      }

      override fun heading3(): TextStyle {
        return h3
      }

      override fun heading4(): TextStyle {
        return h4
      }

      override fun heading5(): TextStyle {
        return h5
      }

      override fun heading6(): TextStyle {
        return h6
      }

      // Null makes the converter fall back to plain bold weight instead of copying a typography
      // style.
      override fun strongStyle(): TextStyle? {
        return null
      }

      override fun linkStyle(): SpanStyle {
        return link
      }
    }
  }
}
