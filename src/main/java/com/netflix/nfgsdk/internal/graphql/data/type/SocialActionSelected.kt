/*
 * Holds a required player id; two instances are equal exactly when their ids match, and hashCode
 * uses the same id so it agrees with equals.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class SocialActionSelected(
		val playerId: String
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SocialActionSelected) return false

		if (playerId != other.playerId) return false

		return true
	}

	override fun hashCode(): Int {
		return playerId.hashCode()
	}

	override fun toString(): String {
		return "NGPPlayerPrivacy_AddPlayerBlockInput(playerId=$playerId)"
	}
}
