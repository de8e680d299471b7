/*
 * The design system's plain text: one string in the surrounding text style and content colour.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun HawkinsText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier)
}
