/*
 * Builds the friends screen by collecting the view model's flows as lifecycle-aware Compose state
 * and passing their current values to BaseSocialListScreen. The screen keeps no state of its own:
 * every value it shows comes from FriendsViewModel. Both the Add Friends button and the centred
 * ActionButton send AddFriendsClicked through the same uiEventHandler.
 */
package app.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.actions.ActionButton
import app.components.ButtonSize
import app.components.ButtonVariant
import app.components.HawkinsButton
import app.connection.ConnectionStatus
import app.player.PlayerStatus
import app.singletons.FriendsViewModel
import app.social.events.AddFriendsClicked
import app.social.items.MyFriendItem
import app.social.items.SocialPlayer
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.asStateFlow
import lazylist.FriendGroup
import lazylist.FriendListType

// Sample friend groups: one holding a single friend, one holding none.
private val sampleFriendGroups =
    listOf(
        FriendGroup(
            FriendListType.MyFriend,
            "Friends",
            friends = persistentListOf(
                MyFriendItem(
                    SocialPlayer("1", "name", "handle", PlayerStatus.Away, emptyList(), ConnectionStatus.CONNECTED)
                )
            ),
        )
    )

private val emptySampleFriendGroups =
    listOf(FriendGroup(FriendListType.MyFriend, "Friends", friends = persistentListOf()))

/**
 * The caller's modifier is forwarded unchanged to BaseSocialListScreen and is not applied to
 * anything else here.
 */
@Composable
public fun FriendsScreen(viewModel: FriendsViewModel, modifier: Modifier = Modifier) {
    // The handler is read once and captured by both click lambdas, so both buttons report to the
    // same handler.
    val handler = viewModel.uiEventHandler
    // asStateFlow exposes each MutableStateFlow as read-only, and collectAsStateWithLifecycle
    // starts from the flow's current value and pauses collection while the lifecycle is below
    // STARTED.
    val isLoading by viewModel.isLoading.asStateFlow().collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.asStateFlow().collectAsStateWithLifecycle()
    val hasError by viewModel.hasError.asStateFlow().collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.asStateFlow().collectAsStateWithLifecycle()
    val isEmpty by viewModel.isEmpty.asStateFlow().collectAsStateWithLifecycle()
    val friendsSummary by viewModel.friendsSummary.asStateFlow().collectAsStateWithLifecycle()
    val requestsSummary by viewModel.requestsSummary.asStateFlow().collectAsStateWithLifecycle()
    val suggestionsSummary by viewModel.suggestionsSummary.asStateFlow().collectAsStateWithLifecycle()
    val playerStatuses by viewModel.playerStatuses.asStateFlow().collectAsStateWithLifecycle()
    // friendGroups is collected as a plain Flow, so an empty persistent list stands in as its
    // value until the first emission.
    val friendGroups = viewModel.friendGroups.collectAsStateWithLifecycle(persistentListOf()).value

    // The arguments are positional, so their order must match BaseSocialListScreen's parameters,
    // and two swapped values of the same type would still compile.
    BaseSocialListScreen(
        "Friends",
        isLoading,
        isRefreshing,
        hasError,
        uiState,
        isEmpty,
        friendGroups,
        handler,
        friendsSummary,
        requestsSummary,
        suggestionsSummary,
        playerStatuses,
        modifier,
        addFriendsContent = {
            // Less vertical padding on wide layouts
            val isOverWidth = overWidthThreshold()
            val buttonModifier = Modifier.fillMaxWidth().padding(vertical = if (isOverWidth) 10.dp else 20.dp)
            HawkinsButton(
                modifier = buttonModifier,
                size = ButtonSize.Large,
                variant = ButtonVariant.Secondary,
                icon = HawkinsIcon.AddFriend,
                text = "Add Friends",
                onClick = { handler.onUiEvent(AddFriendsClicked) },
            )
        },
    ) {
        // align comes from the receiver scope of the trailing lambda; the button is centred with
        // 12.dp of horizontal padding.
        ActionButton(Modifier.align(Alignment.Center).padding(horizontal = 12.dp)) {
            handler.onUiEvent(AddFriendsClicked)
        }
    }
}
