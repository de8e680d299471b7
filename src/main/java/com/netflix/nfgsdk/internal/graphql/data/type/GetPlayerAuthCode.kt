/*
 * Holds the plain object type NGPMessaging_FirebaseConfig, with no interfaces attached.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerAuthCode {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseConfig").build()
    }
}
