/*
 * Declares the schema descriptor of a GraphQL object type implementing a single interface, given
 * by ZenvaDexReadType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CompositeMetricsCollector {
    companion object {
        val type: ObjectType = ObjectType.Builder("AB71816_PinotDetailsTabSectionTreatment")
            .interfaces(listOf(ZenvaDexReadType.type)).build()
    }
}
