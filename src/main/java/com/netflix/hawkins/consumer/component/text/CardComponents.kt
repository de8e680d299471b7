/*
 * A card's section title: one line of text in a colour and a Token.Typography style.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.lookup.ColorLookup

@Composable
fun CardComponents(text: String, color: Color, modifier: Modifier, typography: Token.Typography) {
    Text(text = text, modifier = modifier, color = color, style = ColorLookup.resolve(typography))
}
