/*
 * Holds one shared Apollo ObjectType descriptor for NGPPlayerPrivacy_Block, declaring no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialListFriendsEnd {
	companion object {
		val type: ObjectType =
				ObjectType.Builder("NGPPlayerPrivacy_Block").build()

		fun type(): ObjectType = type
	}
}
