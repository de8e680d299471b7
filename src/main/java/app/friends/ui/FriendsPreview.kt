/*
 * Renders LabeledAppBar in its hidden state with the title "Friends", an EmptyUiEventHandler and
 * noOpIndexChange as the height callback, which ignores every height it receives.
 */
package app.friends.ui

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

object FriendsPreview {
    private fun noOpIndexChange(index: Int) {
        // No operation
    }
    @Composable
    fun PreviewContent(theme: Theme) {
        val handler = EmptyUiEventHandler()
        LabeledAppBar(
            visible = false,
            uiEventHandler = handler,
            title = "Friends",
            onAppBarHeightChange = ::noOpIndexChange
        )
    }
}
