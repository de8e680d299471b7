/*
 * Builds the Apollo ObjectType ab67034_PinotVerticalClipTileEntityTreatment with three interface
 * types, ZenvaDexRequestStatus, NotificationSource and SharingApi, in that order, once per class
 * load; type returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ab67034PinotVerticalClipTileEntityTreatmentType {
    companion object {
        private val objectType = ObjectType.Builder("ab67034_PinotVerticalClipTileEntityTreatment")
            .interfaces(
                listOf(
                    ZenvaDexRequestStatus.type,
                    NotificationSource.type,
                    SharingApi.type,
                ),
            )
            .build()
        val type: ObjectType
            get() = objectType
    }
}
