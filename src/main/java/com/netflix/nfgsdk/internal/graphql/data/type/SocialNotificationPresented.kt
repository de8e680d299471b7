/*
 * Holds one shared Apollo ObjectType descriptor for NGPPlayerPrivacy_SelfPlayerBlockError,
 * declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialNotificationPresented {
	companion object {
		val type: ObjectType =
				ObjectType.Builder("NGPPlayerPrivacy_SelfPlayerBlockError").build()
	}
}
