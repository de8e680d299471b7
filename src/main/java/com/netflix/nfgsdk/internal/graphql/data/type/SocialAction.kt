/*
 * Holds one shared Apollo ObjectType descriptor named SubGame, declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialAction {
	companion object {
		val type: ObjectType =
				ObjectType.Builder("SubGame").build()
	}
}
