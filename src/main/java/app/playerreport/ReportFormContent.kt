/*
 * Renders one player's report form by passing the handler, current validation state, summaries and
 * toggle callback to LoginConfigListener. It keeps two shared MutableStates in step with each form
 * change: a validation error is cleared once the report text is non-blank, and the latest form
 * data is always stored.
 */
package app.playerreport

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.icons.ValidationErrorState
import app.icons.ValidationState
import app.icons.ValidationText
import app.social.actions.RelationshipActionType
import app.social.events.RelationshipEvent
import app.social.items.ReportFormData
import app.social.items.SocialPlayer
import app.state.FriendsSummary
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

class ReportFormContent(
    private val eventHandler: UiEventHandler,
    private val items: ImmutableMap<RelationshipActionType, FriendsSummary>,
    private val onToggle: (Boolean, RelationshipEvent) -> Unit,
    private val validationState: MutableState<ValidationState>,
    private val reportData: MutableState<ReportFormData>
) {
    @Composable
    fun content(scope: BoxWithConstraintsScope, socialPlayer: SocialPlayer) {
        LoginConfigListener(
            scope, socialPlayer.playerId,
            eventHandler,
            validationState.value,
            items,
            onToggle
        ) {
            // Clear a pending validation error once report text has been entered.
            if (validationState.value is ValidationErrorState && it.reportText.isNotBlank()) {
                // Resetting to an empty ValidationText removes the error. Because content reads
                // validationState, this write recomposes it with the new state.
                validationState.value = ValidationText("")
            }
            // Written on every change, including blank text, so the state holds the last form data
            // the listener emitted.
            reportData.value = it
        }
    }
}
