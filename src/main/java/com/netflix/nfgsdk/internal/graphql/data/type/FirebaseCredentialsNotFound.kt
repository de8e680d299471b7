/*
 * The schema object type FirebaseCredentialsNotFound: the config union's member when the game has
 * no Firebase credentials, with the server's message.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FirebaseCredentialsNotFound {
    companion object {
        val type: ObjectType = ObjectType.Builder("FirebaseCredentialsNotFound").build()
    }
}
