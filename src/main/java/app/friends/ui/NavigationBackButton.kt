/*
 * Draws an icon button with the back icon from NavigationIcons; each tap sends
 * BaseUiEvent.NavigationBack to the handler supplied at construction.
 */
package app.friends.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

internal class NavigationBackButton(private val handler: UiEventHandler) {
    @Composable
    fun Content() {
        IconButton(
            content = NavigationIcons.backIcon(),
            onClick = { handler.onUiEvent(BaseUiEvent.NavigationBack) },
        )
    }
}
