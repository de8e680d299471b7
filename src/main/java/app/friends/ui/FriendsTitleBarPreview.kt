/*
 * Previews TitledAppBar with the title Friends and an EmptyUiEventHandler receiving its events.
 */
package app.friends.ui

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

internal object FriendsTitleBarPreview {
    @Composable
    fun Content(theme: Theme) {
        TitledAppBar(
            title = "Friends",
            uiEventHandler = EmptyUiEventHandler(),
        )
    }
}
