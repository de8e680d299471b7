/*
 * The styles the markdown converter draws with: one text style per heading level, an optional
 * style for strong text (null means plain bold) and the span style of links.
 */
package com.netflix.hawkins.consumer.component.markdown

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

interface TextMetrics {
    fun heading1(): TextStyle

    fun heading2(): TextStyle

    fun heading3(): TextStyle

    fun heading4(): TextStyle

    fun heading5(): TextStyle

    fun heading6(): TextStyle

    fun strongStyle(): TextStyle?

    fun linkStyle(): SpanStyle
}
