/*
 * Builds the Apollo ObjectType PinotSearchHintsSection with two interface types, once when the
 * class loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSearchHintsSectionType {
    companion object {
        private val objectType = ObjectType.Builder("PinotSearchHintsSection")
            .interfaces(
                listOf(
                    ActionTracked.type,
                    FriendshipStatus.type,
                ),
            )
            .build()
        /**
         * Returns that single instance on every read.
         */
        val type: ObjectType
            get() = objectType
    }
}
