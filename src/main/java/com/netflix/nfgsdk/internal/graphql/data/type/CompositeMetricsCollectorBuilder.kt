/*
 * Holds the schema descriptor for an object type whose only interface is ZenvaDexReadType.type,
 * built when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CompositeMetricsCollectorBuilder {
    companion object {
        val type: ObjectType = ObjectType.Builder("AB71816_PinotEntityNavigationSectionTreatment")
            .interfaces(listOf(ZenvaDexReadType.type)).build()
    }
}
