/*
 * Describes NGPPlayerPrivacy_PlayerBlock as an object type that implements the interface held by
 * PlayerBlockInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialListBlocksStart {
	companion object {
		val type: ObjectType =
				ObjectType.Builder("NGPPlayerPrivacy_PlayerBlock")
						.interfaces(listOf(PlayerBlockInterface.type))
						.build()
	}
}
