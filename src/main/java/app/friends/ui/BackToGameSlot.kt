/*
 * Renders an optional back-to-game button inside a row, wired to the given UiEventHandler, or
 * nothing when showBackButton is false.
 */
package app.friends.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.common.compose.BackToGameButton
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

internal class BackToGameSlot(private val showBackButton: Boolean, private val handler: UiEventHandler) {
    @Composable
    fun RowScope.Content() {
        if (showBackButton) {
            // The 8 dp end padding is part of the button, so the gap goes away with it.
            BackToGameButton(
                handler,
                Modifier.padding(end = 8.dp),
            )
        }
    }
}
