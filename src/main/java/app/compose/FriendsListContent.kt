/*
 * Renders a friends list inside a BoxWithConstraintsScope. It reads the current FriendsSummary
 * from a held Compose State and passes it to FriendsListContainer, together with the event handler
 * and a full-width modifier whose padding depends on the layout width.
 */
package app.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.social.list.FriendsListContainer
import app.state.FriendsSummary
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold

internal class FriendsListContent(
    private val handler: UiEventHandler,
    private val listState: State<FriendsSummary>,
) {

    @Composable
    fun BoxWithConstraintsScope.Content() {
        // Less vertical padding on wide layouts
        val isOverWidth = overWidthThreshold()
        // The vertical padding is 10.dp when overWidthThreshold() returns true and 20.dp
        // otherwise, so a narrow screen gets 20.dp above and below the list.
        val listModifier = Modifier.fillMaxWidth().padding(vertical = if (isOverWidth) 10.dp else 20.dp)
        // Reading value during composition subscribes Content to listState, so each new
        // FriendsSummary recomposes the list.
        val value = listState.value
        FriendsListContainer(handler, listModifier, value)
    }
}
