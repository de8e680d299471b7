/*
 * The schema object type FirebaseNotificationConfiguration: the Firebase app and account that push
 * notifications start with, one member of the notifications configuration's config union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FirebaseNotificationConfiguration {
    companion object {
        val type: ObjectType = ObjectType.Builder("FirebaseNotificationConfiguration").build()
    }
}
