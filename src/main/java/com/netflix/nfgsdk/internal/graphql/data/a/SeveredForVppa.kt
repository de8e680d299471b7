/*
 * Holds the descriptor for the GraphQL root object type Query, which lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class SeveredForVppa {

    companion object {

        val type: ObjectType = ObjectType(
            name = "Query",
        )
    }
}
