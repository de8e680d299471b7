/*
 * Defines the Apollo ObjectType PinotNavigateToCollectionAction with the same two interfaces as
 * the deep-link action type, built once and returned by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToCollectionActionType {
    companion object {
        private val objectType = ObjectType.Builder("PinotNavigateToCollectionAction")
            .interfaces(
                listOf(
                    AppStateType.type,
                    PinotTrackable.type,
                ),
            )
            .build()
        val type: ObjectType
            get() = objectType
    }
}
