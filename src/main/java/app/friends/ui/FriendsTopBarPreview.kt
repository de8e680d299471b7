package app.friends.ui

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

internal object FriendsTopBarPreview {
    @Composable
    fun Content(theme: Theme) {
        // Preview of the labeled bar in its enabled state; page selections go to an empty lambda.
        LabeledAppBar(
            enabled = true,
            uiEventHandler = EmptyUiEventHandler(),
            title = "Friends",
            onPageSelected = { page -> },
        )
    }
}
