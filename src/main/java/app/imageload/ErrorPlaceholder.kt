/*
 * Fills a failed image's box with solid red, whatever throwable is passed.
 */
package app.imageload

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

/**
 * Image error placeholder.
 */
internal object ErrorPlaceholder {
    @Composable
    fun BoxScope.Placeholder(throwable: Throwable) {
        // matchParentSize stretches the red fill to the Box without changing the Box's own
        // measured size.
        Image(ColorPainter(Color.Red), null, Modifier.matchParentSize())
    }
}
