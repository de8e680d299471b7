/*
 * Holds the Apollo ObjectType descriptor for NGPPlayerPrivacy_RemovePlayerBlockSuccess. It is
 * built once, the first time the companion is touched, and then reused on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialPlayerCardPresented {
    companion object {
        val type get() = type()
        private val typeObject: ObjectType =
          ObjectType.Builder("NGPPlayerPrivacy_RemovePlayerBlockSuccess").build()

        /**
          Returns NGPPlayerPrivacy_RemovePlayerBlockSuccess type
         */
        fun type(): ObjectType = typeObject
    }
}
