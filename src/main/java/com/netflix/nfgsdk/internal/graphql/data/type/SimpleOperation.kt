/*
 * Holds one shared Apollo ObjectType descriptor for NGPFriendship_RemoveFriendError, declaring no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SimpleOperation {
	companion object {
		val type: ObjectType =
				ObjectType.Builder("NGPFriendship_RemoveFriendError").build()
	}
}
