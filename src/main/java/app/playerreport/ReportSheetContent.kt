/*
 * Binds a set of relationship-action summaries, a UI event handler and a toggle callback once. It
 * then renders ReportSheetLayout for whichever player and box scope each call supplies.
 */
package app.playerreport

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.social.actions.RelationshipActionType
import app.social.events.RelationshipEvent
import app.social.items.SocialPlayer
import app.state.FriendsSummary
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

class ReportSheetContent(
    private val items: ImmutableMap<RelationshipActionType, FriendsSummary>,
    private val eventHandler: UiEventHandler,
    private val onToggle: (Boolean, RelationshipEvent) -> Unit
) {
    @Composable
    fun content(scope: BoxWithConstraintsScope, socialPlayer: SocialPlayer) {
        ReportSheetLayout(scope, items, socialPlayer, eventHandler, onToggle)
    }
}
