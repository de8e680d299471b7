/*
 * Holds the descriptor for the object type NGPLinks_GenerateLinkSuccess, listed as a member of
 * ApiEnd's union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiRequestCached {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLinks_GenerateLinkSuccess")
                .build()
    }
}
