/*
 * Holds the Apollo schema descriptor for the object type NGPVendPlayerAuthorizationCodeSuccess,
 * with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Action {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPVendPlayerAuthorizationCodeSuccess").build()
    }
}
