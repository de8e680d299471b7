/*
 * Holds the plain object type NGPLogoutFailure, one of the two NGPLogoutOutcome members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerAuthCodeEnd {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLogoutFailure").build()
    }
}
