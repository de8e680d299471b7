/*
 * Declares a GraphQL object type descriptor implementing two interfaces, taken from
 * ZenvaDexRequestStatus.type and SharingApi.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ConfigChangeListener {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotDownloadsForYouHeaderEntityTreatment")
            .interfaces(listOf(ZenvaDexRequestStatus.type, SharingApi.type)).build()
    }
}
