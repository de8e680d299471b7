/*
 * Holds one shared Apollo ObjectType descriptor for NGPPlayerPrivacy_DuplicatePlayerBlockError,
 * declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialGetPresenceStart {
	companion object {
		val type: ObjectType =
				ObjectType.Builder("NGPPlayerPrivacy_DuplicatePlayerBlockError").build()
	}
}
