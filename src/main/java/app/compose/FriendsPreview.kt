/*
 * Defines a preview that renders AnimatedSheetContent filling all available space, with
 * friendGroupsPreview as its friend groups, an EmptyUiEventHandler, IdleState in all three state
 * slots and an empty persistent map.
 */
package app.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.singletons.FriendsUiState
import app.state.IdleState
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import kotlinx.collections.immutable.persistentMapOf

/**
 * Differs from EmptyFriendsPreview only in the friend-group argument, so the two previews render
 * the same sheet state with different group data.
 */
internal val FriendsPreview: @Composable (Theme) -> Unit = {
    AnimatedSheetContent(
        false,
        false,
        false,
        true,
        FriendsUiState(false),
        friendGroupsPreview,
        EmptyUiEventHandler(),
        IdleState,
        IdleState,
        IdleState,
        persistentMapOf(),
        Modifier.fillMaxSize(),
    )
}
