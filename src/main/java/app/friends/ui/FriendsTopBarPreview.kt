package app.friends.ui

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

internal object FriendsTopBarPreview {
    @Composable
    fun Content(theme: Theme) {
        // Preview of the labeled bar in its visible state.
        LabeledAppBar(
            visible = true,
            uiEventHandler = EmptyUiEventHandler(),
            title = "Friends",
        )
    }
}
