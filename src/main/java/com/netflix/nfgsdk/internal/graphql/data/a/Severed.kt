/*
 * Describes the GraphQL object type Profile, which implements the interface held in Esn.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class Severed {

    companion object {

        val type: ObjectType = ObjectType(
            name = "Profile",
            implements = listOf(Esn.type),
        )
    }
}
