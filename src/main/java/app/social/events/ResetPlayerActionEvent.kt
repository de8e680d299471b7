package app.social.events

import app.social.actions.RelationshipActionType

/**
 * An event that is used to reset the state of a [RelationshipActionType] for a given player.
 * */
data class ResetPlayerActionEvent(val playerId: String, val socialAction: RelationshipActionType) :
    RelationshipEvent {
    override fun toString(): String {
        return "OnResetPlayerActionState(playerId=$playerId, socialAction=$socialAction)"
    }
}
