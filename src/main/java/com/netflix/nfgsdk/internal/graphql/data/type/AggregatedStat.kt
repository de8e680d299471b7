/*
 * Describes the object type PinotTextCardEntityTreatment, whose interface list comes from the
 * ZenvaDexRequestStatus and SharingApi descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AggregatedStat {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotTextCardEntityTreatment")
                .interfaces(listOf(ZenvaDexRequestStatus.type,
                        SharingApi.type))
                .build()
    }
}
