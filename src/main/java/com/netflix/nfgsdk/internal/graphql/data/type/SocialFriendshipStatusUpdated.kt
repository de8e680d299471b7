/*
 * Describes the object type NGPPlayerNotFoundError and records that it implements the interface
 * held by ErrorOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialFriendshipStatusUpdated {
	companion object {
		val type: ObjectType =
				ObjectType.Builder("NGPPlayerNotFoundError")
						.interfaces(listOf(ErrorOutcome.type))
						.build()
	}
}
