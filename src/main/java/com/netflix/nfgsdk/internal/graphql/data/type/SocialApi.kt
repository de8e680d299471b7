/*
 * Holds one shared Apollo InterfaceType descriptor named PromotableVideo.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class SocialApi {
	companion object {
		val type: InterfaceType =
				InterfaceType.Builder("PromotableVideo").build()
	}
}
