/*
 * Holds the Apollo ObjectType descriptor for NGPPlayerPrivacy_UpdatePrivacySettingError. It is
 * built once when the companion loads and is then shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialRemoveFriendStart {
    companion object {
        val type get() = type()
        private val typeObject: ObjectType =
          ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError").build()

        /**
          Returns NGPPlayerPrivacy_UpdatePrivacySettingError type
         */
        fun type(): ObjectType = typeObject
    }
}
