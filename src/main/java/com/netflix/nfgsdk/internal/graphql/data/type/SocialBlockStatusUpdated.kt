/*
 * Holds one shared Apollo ObjectType descriptor for NGPPlayerPrivacy_AddPlayerBlockSuccess,
 * declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialBlockStatusUpdated {
	companion object {
		val type: ObjectType =
				ObjectType.Builder("NGPPlayerPrivacy_AddPlayerBlockSuccess").build()
	}
}
