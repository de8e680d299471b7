/*
 * Holds the Apollo schema descriptor for the object type NGPPlayer_GuestPlayerNotFound, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiStartMobile {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_GuestPlayerNotFound").build()
    }
}
