/*
 * Holds the descriptor for the GraphQL interface Node, which AppStartType and AppView implement.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ActionTracked {
    companion object {
        fun type() = type
        val type: InterfaceType = InterfaceType.Builder("Node").build()
    }
}
