/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object
 * NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError. It is built once when the companion loads and
 * shared by every caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialNotificationSelected {
    companion object {
        val type get() = type()
        private val typeObject: ObjectType =
          ObjectType.Builder("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").build()

        /**
          Returns NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError type
         */
        fun type(): ObjectType = typeObject
    }
}
