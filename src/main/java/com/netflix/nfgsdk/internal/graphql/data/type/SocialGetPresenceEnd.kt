/*
 * Defines the union NGPPlayerOutcome, whose members are the three object types held by the listed
 * companion objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SocialGetPresenceEnd {
	companion object {
		val type: UnionType = UnionType("NGPPlayerOutcome", *arrayOf(
				PreferredLanguageReset.type,
				SocialFriendshipStatusUpdated.type,
				PreferredLanguageSetEnd.type
		))
	}
}
