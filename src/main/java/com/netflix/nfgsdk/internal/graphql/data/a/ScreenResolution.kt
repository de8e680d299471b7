/*
 * Holds the schema descriptor for the GraphQL object type PublicIdentity, which lists no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class ScreenResolution {

    companion object {

        val type: ObjectType = ObjectType(
            name = "PublicIdentity",
        )
    }
}
