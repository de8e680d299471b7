/*
 * Holds the schema descriptor for the GraphQL object type
 * NGPCreateGamingWebSocketAccessTokenSuccess, built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetworkConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "NGPCreateGamingWebSocketAccessTokenSuccess").build()
    }
}
