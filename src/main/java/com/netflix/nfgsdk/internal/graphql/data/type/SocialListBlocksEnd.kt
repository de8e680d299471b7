/*
 * Holds one shared Apollo ObjectType descriptor for NGPPlayerPrivacy_PlayerBlockNotFoundError,
 * declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialListBlocksEnd {
	companion object {
		val type: ObjectType =
				ObjectType.Builder("NGPPlayerPrivacy_PlayerBlockNotFoundError").build()
	}
}
