/*
 * Declares the Compose text styles a typography set provides, all as TextStyle except one
 * SpanStyle for inline spans.
 */
package com.netflix.hawkins.consumer.component.typography;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

public interface TextStyles {
    TextStyle captionStyle();
    SpanStyle spanStyle();
    TextStyle labelStyle();
    TextStyle headlineStyle();
    TextStyle overlineStyle();
    TextStyle subtitleStyle();
    TextStyle titleStyle();
    TextStyle bodyStyle();
}
