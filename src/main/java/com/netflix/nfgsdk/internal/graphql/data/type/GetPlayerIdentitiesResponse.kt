/*
 * Declares the plain object type NGPMessaging_FirebaseProjectInfo, built with no interfaces or
 * other metadata.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerIdentitiesResponse {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseProjectInfo").build()
    }
}
