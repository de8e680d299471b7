package app.friends.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

/**
 * A [Box] that measures the height of its content and reports it to [heightCallback].
 *
 * @param heightCallback A callback to get the total height of the content
 * @param content The content to be placed in the box.
 */
@Composable
internal fun BoxWithHeightCallback(
  heightCallback: ((Int) -> Unit)? = null,
  content: @Composable () -> Unit,
) {
  Box(
    modifier = Modifier.layout { measurable, constraints ->
      val placeable = measurable.measure(constraints)
      // Invoked during the measure pass, so it fires on every remeasure, possibly repeating the
      // same height.
      heightCallback?.invoke(placeable.height)

      // Reports the content's own size and places it unmoved, so layout is unchanged.
      layout(placeable.width, placeable.height) {
        placeable.place(0, 0)
      }
    },
  ) {
    content()
  }
}
