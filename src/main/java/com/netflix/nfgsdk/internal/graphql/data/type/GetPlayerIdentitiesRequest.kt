/*
 * Declares the plain object type NGPMessaging_FirebaseClientInfo, built with no interfaces or
 * other metadata.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerIdentitiesRequest {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseClientInfo").build()
    }
}
