/*
 * Holds the sender id from a rejected friendship invitation, which may be null.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class OnNGPFriendshipRejectInvitationSuccess(
  val senderId: String?,
) {
    override fun toString() = "OnNGPFriendship_RejectInvitationSuccess(senderId=$senderId)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnNGPFriendshipRejectInvitationSuccess) return false
        if (senderId != other.senderId) return false
        return true
    }

    /**
     * Kotlin's nullable hashCode extension returns 0 for a null senderId, so this call does not
     * throw.
     */
    override fun hashCode(): Int = senderId.hashCode()
}
