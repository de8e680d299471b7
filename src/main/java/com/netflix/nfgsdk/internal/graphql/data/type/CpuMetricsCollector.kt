/*
 * Declares a GraphQL object type descriptor that lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CpuMetricsCollector {
    companion object {
        val type: ObjectType = ObjectType.Builder("ab67034_PinotArtworkButton").build()
    }
}
