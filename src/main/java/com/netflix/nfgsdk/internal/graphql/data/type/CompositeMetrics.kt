/*
 * Declares the schema descriptor of a GraphQL object type that implements five interfaces, built
 * once when the companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CompositeMetrics {
    companion object {
        val type: ObjectType = ObjectType.Builder("AB70657_PinotStandardSpotlightEntityTreatment")
            .interfaces(listOf(ZenvaDexRequestStatus.type, NotificationSource.type, PlayerIdentityResult.type,
                    DeepLinkConfig.type, SharingApi.type)).build()
    }
}
