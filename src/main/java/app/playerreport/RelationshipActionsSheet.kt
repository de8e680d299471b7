/*
 * Builds the manage-relationship sheet header for one player: a status banner centered at the top
 * and, at the top end, an action dropdown whose entries depend on the current relationship. The
 * relationship picks a set of action types. Each type present adds one RelationshipAction with its
 * label, icon, event and dialog flags. The resulting list, together with the unchanged
 * actionStates map, goes to ActionDropdownMenu.
 */
package app.playerreport

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import compose.ui.RelationshipAction
import app.social.events.BlockCallback
import app.social.events.RelationshipEvent
import app.social.events.RemoveFriendCallback
import app.social.events.ReportPlayerClickEvent
import app.social.events.UnblockPlayerClickEvent
import app.social.items.SocialPlayer
import app.state.FriendsSummary
import banner.StatusBanner
import kotlinx.collections.immutable.ImmutableMap
import relationship.RelationshipActionType
import relationship.SocialRelationshipType

@Composable
private fun BoxWithConstraintsScope.RelationshipActionsSheet(
    state: SocialPlayer,
    actionStates: ImmutableMap<RelationshipActionType, FriendsSummary>,
    uiEventHandler: UiEventHandler,
    onDismissClicked: (Boolean, RelationshipEvent?) -> Unit,
) {
    // Spans the full width at the top center of the enclosing box; because the menu is placed
    // later at the top end, it is drawn above this banner.
    StatusBanner(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth(),
        socialPlayer = state,
    )
    // Maps every relationship to its allowed actions; all states that are neither friends nor
    // blocked share Block and Report, and Report appears in every case.
    val relationshipActionTypes =
        when (state.socialRelationship) {
            SocialRelationshipType.FRIENDS ->
                listOf(
                    RelationshipActionType.REMOVE_FRIEND,
                    RelationshipActionType.BLOCK,
                    RelationshipActionType.REPORT,
                )

            SocialRelationshipType.NONE,
            SocialRelationshipType.INBOUND_REQUEST,
            SocialRelationshipType.INBOUND_DENIED,
            SocialRelationshipType.OUTBOUND_REQUEST,
            SocialRelationshipType.OUTBOUND_DENIED,
            -> { listOf(RelationshipActionType.BLOCK, RelationshipActionType.REPORT) }
            SocialRelationshipType.BLOCKED -> listOf(RelationshipActionType.UNBLOCK, RelationshipActionType.REPORT)
        }

    // Rebuilt on each recomposition; item order comes from the order of the checks below, not from
    // relationshipActionTypes, so FRIENDS gives Remove Friend, Block, Report and BLOCKED gives
    // Unblock, Report.
    val relationshipAction =
        mutableListOf<RelationshipAction>()
    if (relationshipActionTypes.contains(RelationshipActionType.REMOVE_FRIEND)) {
        // Remove Friend and Unblock carry only the player id in their events, and they skip
        // confirmation while setting the dismiss flag.
        relationshipAction.add(
            RelationshipAction(
                relationshipActionType = RelationshipActionType.REMOVE_FRIEND,
                text = "Remove Friend",
                startIconHawkins = HawkinsIcon.RemoveFriendIcon,
                uiEvent = RemoveFriendCallback(state.id),
                shouldShowDialogConfirmation = false,
                shouldDismissDialog = true,
            ),
        )
    }
    if (relationshipActionTypes.contains(RelationshipActionType.BLOCK)) {
        // Block and Report carry the whole SocialPlayer in their events and ask for confirmation
        // without dismissing, the reverse of the id-only actions.
        relationshipAction.add(
            RelationshipAction(
                relationshipActionType = RelationshipActionType.BLOCK,
                text = "Block",
                startIconHawkins = HawkinsIcon.BlockIcon,
                uiEvent = BlockCallback(state),
                shouldShowDialogConfirmation = true,
                shouldDismissDialog = false,
            ),
        )
    }
    if (relationshipActionTypes.contains(RelationshipActionType.UNBLOCK)) {
        relationshipAction.add(
            RelationshipAction(
                relationshipActionType = RelationshipActionType.UNBLOCK,
                text = "Unblock",
                startIconHawkins = HawkinsIcon.BlockIcon,
                uiEvent = UnblockPlayerClickEvent(state.id),
                shouldShowDialogConfirmation = false,
                shouldDismissDialog = true,
            ),
        )
    }
    if (relationshipActionTypes.contains(RelationshipActionType.REPORT)) {
        relationshipAction.add(
            RelationshipAction(
                relationshipActionType = RelationshipActionType.REPORT,
                text = "Report",
                startIconHawkins = HawkinsIcon.ReportIcon,
                uiEvent = ReportPlayerClickEvent(state),
                shouldShowDialogConfirmation = true,
                shouldDismissDialog = false,
            ),
        )
    }
    // Skips the dropdown when no action was built; each branch above yields at least two types, so
    // it shows for every listed relationship.
    if (relationshipAction.isNotEmpty()) {
        // Aligned to the top end while the banner is top-centered, with both placed in this same
        // constraints box.
        ActionDropdownMenu(
            modifier =
            Modifier
                .align(Alignment.TopEnd)
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .withTestTag("test_tag_manage_relationship_bottom_sheet_dropdown"),
            actionStates = actionStates,
            relationshipActions = relationshipAction,
            uiEventHandler = uiEventHandler,
            onDismissClicked = onDismissClicked,
        )
    }
}
