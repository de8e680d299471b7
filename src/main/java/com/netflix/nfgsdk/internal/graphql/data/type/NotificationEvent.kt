/*
 * Holds the schema descriptor for the GraphQL object type PinotCreatorHomeSectionTreatment, which
 * implements the interface from ZenvaDexReadType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NotificationEvent {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "PinotCreatorHomeSectionTreatment").interfaces(listOf(ZenvaDexReadType.type)).build()
    }
}
