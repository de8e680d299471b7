/*
 * Holds the Apollo ObjectType descriptor for NGPPlayerPrivacy_Settings, created once per process
 * and returned unchanged by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialPresentActionSheetEnd {
    companion object {
        private val typeObject: ObjectType =
          ObjectType.Builder("NGPPlayerPrivacy_Settings").build()

        /**
          Returns NGPPlayerPrivacy_Settings type
         */
        fun type(): ObjectType = typeObject
    }
}
