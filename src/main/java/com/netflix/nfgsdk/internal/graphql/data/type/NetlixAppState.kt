/*
 * Holds the schema descriptor for the GraphQL object type NGPAccessDeniedPlayer, declared as
 * implementing the interface given by ActionTracked.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetlixAppState {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "NGPAccessDeniedPlayer")
            .interfaces(listOf(ActionTracked.type))
            .build()
    }
}
