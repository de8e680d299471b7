/*
 * Holds the ObjectType for PinotTallPanelEntityTreatment. It is declared with two interfaces,
 * taken from ZenvaDexRequestStatus.type() and SharingApi.type() in that order, and built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsApi {
    companion object {
        private val typeObject: ObjectType =
          ObjectType.Builder("PinotTallPanelEntityTreatment").interfaces(listOf(ZenvaDexRequestStatus.type(),
          SharingApi.type())).build()

        /**
          Returns PinotTallPanelEntityTreatment type
         */
        fun type(): ObjectType = typeObject
    }
}
