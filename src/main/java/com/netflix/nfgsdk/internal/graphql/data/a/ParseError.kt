/*
 * Declares the GraphQL object type Account, which implements the interface held in Esn.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class ParseError {

    companion object {

        val type: ObjectType = ObjectType(
            name = "Account",
            implements = listOf(Esn.type),
        )
    }
}
