/*
 * Describes the GraphQL object type PinotProfileSectionTreatment for Apollo, declaring that it
 * implements the interface held in ZenvaDexReadType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileResult {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotProfileSectionTreatment")
            .interfaces(listOf(ZenvaDexReadType.type))
            .build()
    }
}
