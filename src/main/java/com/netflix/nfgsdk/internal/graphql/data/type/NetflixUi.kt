/*
 * Holds the schema descriptor for the GraphQL object type NGPProgress_SaveSlotSuccess, built with
 * no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixUi {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "NGPProgress_SaveSlotSuccess").build()
    }
}
