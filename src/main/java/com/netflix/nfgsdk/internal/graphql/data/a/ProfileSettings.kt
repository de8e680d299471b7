/*
 * Holds the schema descriptor for the GraphQL object type NGPSdkConfig, which lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class ProfileSettings {

    companion object {

        val type: ObjectType = ObjectType(
            name = "NGPSdkConfig",
        )
    }
}
