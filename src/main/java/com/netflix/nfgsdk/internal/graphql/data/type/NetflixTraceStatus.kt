/*
 * Holds the schema descriptor for the GraphQL object type NGPAchievement, built with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceStatus {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "NGPAchievement").build()
    }
}
