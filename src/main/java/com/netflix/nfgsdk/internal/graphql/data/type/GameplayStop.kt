/*
 * Declares the union NGPLogoutOutcome, whose two members are the object types held by
 * GetPlayerAuthCodeError and GetPlayerAuthCodeEnd.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GameplayStop {
    companion object {
        val type: UnionType =
            UnionType("NGPLogoutOutcome", *arrayOf(GetPlayerAuthCodeError.type, GetPlayerAuthCodeEnd.type))
    }
}
