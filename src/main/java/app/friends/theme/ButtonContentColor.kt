package app.friends.theme

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * enabled and selected are fixed at construction, so a change in either needs a new instance.
 */
internal class ButtonContentColor(
    private val buttonColors: StatefulButtonColors,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val interactionSource: InteractionSource
) {
    // The variant is not used; the color depends only on the captured state.
    @Composable
    fun contentColor(variant: ButtonVariant): Color {
        val color: State<Color> =
            buttonColors.contentColor(enabled, selected, interactionSource)
        // Reading value inside a composable makes it recompose when the color state changes.
        return color.value
    }
}
