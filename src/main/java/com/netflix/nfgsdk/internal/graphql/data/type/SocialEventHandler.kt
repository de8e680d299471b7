/*
 * Holds one shared Apollo ObjectType descriptor named SSOTokenRenewed, declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialEventHandler {
	companion object {
		val type: ObjectType =
				ObjectType.Builder("SSOTokenRenewed").build()
	}
}
