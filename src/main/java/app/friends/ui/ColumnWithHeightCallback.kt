package app.friends.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

/**
 * A [Column] that measures the height of its content and reports it to [heightCallback].
 *
 * @param heightCallback A callback to get the total height of the content
 * @param content The content to be placed in the column.
 */
@Composable
internal fun ColumnWithHeightCallback(
  heightCallback: ((Int) -> Unit)? = null,
  content: @Composable () -> Unit,
) {
  Column(
    modifier = Modifier.layout { measurable, constraints ->
      val placeable = measurable.measure(constraints)
      // Called in the measure pass, on every remeasure, with the column's measured height, not
      // each child's.
      heightCallback?.invoke(placeable.height)

      // Keeps the measured size and origin, so the callback only observes.
      layout(placeable.width, placeable.height) {
        placeable.place(0, 0)
      }
    },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    content()
  }
}
