/*
 * Waits a fixed time, then sends a reset event for the player's report action. It goes through the
 * result callback when that works and through the UI event handler otherwise.
 */
package app.playerreport

import app.social.actions.RelationshipActionType
import app.social.events.RelationshipEvent
import app.social.events.ResetPlayerActionEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedReportEvent(
    private val onResult: (Boolean, RelationshipEvent) -> Unit,
    private val playerId: String,
    private val eventHandler: UiEventHandler
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If waiting or the callback fails, the reset event goes to the event handler instead.
        try {
            // Suspends for 1500 ms. If the coroutine is cancelled during the wait, the delay
            // throws and control takes the catch path.
            delay(1500)
            onResult(true, ResetPlayerActionEvent(playerId = playerId, socialAction = RelationshipActionType.REPORT))
        } catch (e: Exception) {
            eventHandler.onUiEvent(ResetPlayerActionEvent(playerId = playerId, socialAction = RelationshipActionType.REPORT))
        }
    }
}
