/*
 * Holds the Apollo ObjectType descriptor for NGPPlayerPrivacy_Setting, created once per process
 * and returned unchanged by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialPresentActionSheetStart {
    companion object {
        private val typeObject: ObjectType =
          ObjectType.Builder("NGPPlayerPrivacy_Setting").build()

        /**
          Returns NGPPlayerPrivacy_Setting type
         */
        fun type(): ObjectType = typeObject
    }
}
