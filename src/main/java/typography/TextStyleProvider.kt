/*
 * The text styles of one typography set, by role: TypographyStyles holds one set.
 */
package typography

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

interface TextStyleProvider {
    val spanStyle: SpanStyle
    val bodyStyle: TextStyle
    val captionStyle: TextStyle
    val displayStyle: TextStyle
    val headlineStyle: TextStyle
    val labelStyle: TextStyle
    val overlineStyle: TextStyle
    val titleStyle: TextStyle
}
