/*
 * Holds the Apollo schema descriptor for the object type NGPPlayer_ProfileIconUnavailableError,
 * with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AuthCheckFailed {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_ProfileIconUnavailableError")
                .build()
    }
}
