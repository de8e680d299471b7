/*
 * Wraps one senderId as the GraphQL input NGPFriendship_RejectInvitationInput, comparing instances
 * by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 *   <p><em>NGPFriendship_RejectInvitationInput</em></p>
 */
class LoggingEnvelope(
  val senderId: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LoggingEnvelope) {
      return false
    }
    // Equality and the hash use only senderId, so two instances with the same id behave as equal
    // map keys.
    return senderId == other.senderId
  }

  override fun hashCode(): Int = senderId.hashCode()

  override fun toString(): String = "NGPFriendship_RejectInvitationInput(senderId=$senderId)"
}
