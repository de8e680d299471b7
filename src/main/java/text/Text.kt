/*
 * A design-system text: the given style in the foreground colour of the SDK's dark surfaces.
 */
package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import color.colorOf
import com.netflix.hawkins.consumer.tokens.Token

@Composable
fun Text(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    androidx.compose.material3.Text(text = text, modifier = modifier, color = Token.Color.White.colorOf(), style = style)
}
