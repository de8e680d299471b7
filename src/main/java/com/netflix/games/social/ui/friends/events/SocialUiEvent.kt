/*
 * Declares the events the friends screens send as UiEvents: player actions keyed by player id,
 * confirmations, bottom-sheet dismissals and a Diff marker. Each dismiss event carries an
 * endOfFlow flag and an optional follow-up event in uiEventAfterDismiss.
 */
package com.netflix.games.social.ui.friends.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface SocialUiEvent : UiEvent {

    data class OnSocialsPlayerBottomSheetDismiss(
        val endOfFlow: Boolean,
        val uiEventAfterDismiss: UiEvent? = null
    ) : SocialUiEvent

    data class OnBlockConfirmationBottomSheetDismiss(
        val endOfFlow: Boolean,
        val uiEventAfterDismiss: UiEvent? = null
    ) : SocialUiEvent

    /**
     * Unlike the other dismiss events, the follow-up here must be a SocialUiEvent rather than any
     * UiEvent. Null, the default, means there is none.
     */
    data class OnReportConfirmationBottomSheetDismiss(
        val endOfFlow: Boolean,
        val uiEventAfterDismiss: SocialUiEvent? = null
    ) : SocialUiEvent

    /**
     * byPassSuccessState defaults to false, so callers must opt in. The next three events repeat
     * the same pair of fields.
     */
    data class OnIncomingInviteAcceptClick(
        val playerId: String,
        val byPassSuccessState: Boolean = false
    ) : SocialUiEvent

    data class OnIncomingInviteDeclineClick(
        val playerId: String,
        val byPassSuccessState: Boolean = false
    ) : SocialUiEvent

    data class OnSendInviteClick(
        val playerId: String,
        val byPassSuccessState: Boolean = false
    ) : SocialUiEvent

    data class OnUnblockPlayerClick(
        val playerId: String,
        val byPassSuccessState: Boolean = false
    ) : SocialUiEvent

    data class OnPlayerRowClick(val playerId: String) : SocialUiEvent

    data class OnSocialPlayerBottomSheetRequest(val playerId: String) : SocialUiEvent

    data class OnReportPlayerConfirmedClick(val reportPlayerData: ReportPlayerData) : SocialUiEvent

    /**
     * Unlike the events that carry only an id, this one carries the whole SocialPlayer together
     * with a parent AppView.
     */
    data class OnDropDownReportPlayerClick(
        val socialPlayer: SocialPlayer,
        val parentView: AppView
    ) : SocialUiEvent

    data class OnDropDownBlockPlayerClick(
        val socialPlayer: SocialPlayer,
        val parentView: AppView
    ) : SocialUiEvent

    data class OnBlockPlayerConfirmedClick(val playerId: String) : SocialUiEvent

    data class OnResetPlayerActionState(
        val playerId: String,
        val socialAction: SocialAction
    ) : SocialUiEvent

    data class OnRemoveFriendClick(val playerId: String) : SocialUiEvent

    /**
     * Diff has no fields. equals matches any Diff instance and hashCode returns a fixed constant,
     * so equality and hashing stay consistent for every Diff.
     */
    object Diff : SocialUiEvent {
        override fun equals(other: Any?): Boolean = other is Diff

        override fun hashCode(): Int = -39853663

        override fun toString(): String = "diff"
    }
}
