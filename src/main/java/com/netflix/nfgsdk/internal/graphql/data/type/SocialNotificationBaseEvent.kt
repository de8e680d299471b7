/*
 * Defines the union NGPPlayerPrivacy_RemovePlayerBlockOutcome over the object types held by
 * SocialPlayerCardPresented and SocialListBlocksEnd.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SocialNotificationBaseEvent {
	companion object {
		val type: UnionType = UnionType("NGPPlayerPrivacy_RemovePlayerBlockOutcome", *arrayOf(
				SocialPlayerCardPresented.type,
				SocialListBlocksEnd.type
		))
	}
}
