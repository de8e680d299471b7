/*
 * Holds the plain object type NGPLogoutSuccess, the other NGPLogoutOutcome member listed in
 * GameplayStop.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerAuthCodeError {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLogoutSuccess").build()
    }
}
