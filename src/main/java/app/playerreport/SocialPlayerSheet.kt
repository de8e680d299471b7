/*
 * Keeps a map from relationship action type to friends summary, a UI event handler and a toggle
 * callback, and hands them to ActionDropdownMenu for the player being rendered.
 */
package app.playerreport

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.social.events.RelationshipEvent
import app.social.items.SocialPlayer
import app.state.FriendsSummary
import app.social.actions.RelationshipActionType
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

internal class SocialPlayerSheet(
    private val sections: ImmutableMap<RelationshipActionType, FriendsSummary>,
    private val eventHandler: UiEventHandler,
    private val onToggle: (Boolean, RelationshipEvent) -> Unit
) {
    /* MENU CONTENT */
    @Composable
    fun BoxWithConstraintsScope.renderContent(player: SocialPlayer) {
        // The constructor values go through unchanged, so every render for any player shares the
        // same sections map and callbacks.
        ActionDropdownMenu(player, sections, eventHandler, onToggle)
    }
}
