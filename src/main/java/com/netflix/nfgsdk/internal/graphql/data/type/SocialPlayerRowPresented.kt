/*
 * Input value carrying one player id. Equality, hashing and toString all derive from playerId
 * alone, so two instances with the same id behave as the same key.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class SocialPlayerRowPresented(
  val playerId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SocialPlayerRowPresented) return false

        if (playerId != other.playerId) return false

        return true
    }

    override fun hashCode(): Int {
        return playerId.hashCode()
    }

    override fun toString(): String = "NGPPlayerPrivacy_RemovePlayerBlockInput(playerId=$playerId)"
}
