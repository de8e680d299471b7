/*
 * Holds the schema descriptor for the GraphQL object type NGPAccessToken, built with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceEventTypeTiming {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "NGPAccessToken").build()
    }
}
