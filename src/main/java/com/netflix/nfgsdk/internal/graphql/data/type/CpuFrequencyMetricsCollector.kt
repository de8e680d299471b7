/*
 * Declares a GraphQL object type descriptor implementing four interfaces, each taken from another
 * class's type field when this companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CpuFrequencyMetricsCollector {
    companion object {
        val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipCardEntityTreatment")
            .interfaces(listOf(ZenvaDexRequestStatus.type, NotificationSource.type, DeepLinkContext.type,
                    SharingApi.type)).build()
    }
}
