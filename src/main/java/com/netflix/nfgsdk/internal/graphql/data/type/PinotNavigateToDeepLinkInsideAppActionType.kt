/*
 * Defines the Apollo ObjectType PinotNavigateToDeepLinkInsideAppAction with two interfaces,
 * AppStateType and NavigateActionInterfaceType, built once and returned unchanged by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToDeepLinkInsideAppActionType {
    companion object {
        private val objectType = ObjectType.Builder("PinotNavigateToDeepLinkInsideAppAction")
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
