/*
 * Holds the plain object type NGPProgress_DeleteSlotSuccess, which GetDeepLinkContextStart lists
 * as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GamerProfileIdAccess {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPProgress_DeleteSlotSuccess").build()
    }
}
