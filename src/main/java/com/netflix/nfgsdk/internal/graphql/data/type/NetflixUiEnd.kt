/*
 * Holds the schema descriptor for the GraphQL object type NGPProgress_Slot, built with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixUiEnd {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "NGPProgress_Slot").build()
    }
}
