/*
 * Reads a Token.Color as the Compose Color of the theme that the composition provides.
 */
package color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ThemeLocals
import com.netflix.hawkins.consumer.tokens.lookup.ColorLookup

@Composable
fun Token.Color.colorOf(): Color = ColorLookup.resolve(this, ThemeLocals.localTheme().current)
