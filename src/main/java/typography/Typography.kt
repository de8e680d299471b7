/*
 * The text styles that the game-details texts name, read from the design typography tokens.
 */
package typography

import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.lookup.ColorLookup

object Typography {
    val BodyStandardHeavy: TextStyle get() = ColorLookup.resolve(Token.Typography.BodyStandardHeavy)

    val BodySmall: TextStyle get() = ColorLookup.resolve(Token.Typography.BodySmall)
}
