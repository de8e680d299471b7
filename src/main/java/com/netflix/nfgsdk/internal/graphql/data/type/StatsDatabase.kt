/*
 * Holds the ObjectType for PinotTripleWideBoxshotEntityTreatment. It lists the interfaces from
 * ZenvaDexRequestStatus.type() and SharingApi.type(), in that order, and is built once on first
 * use.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsDatabase {
    companion object {
        private val typeObject: ObjectType =
          ObjectType.Builder("PinotTripleWideBoxshotEntityTreatment").interfaces(listOf(ZenvaDexRequestStatus.type(),
          SharingApi.type())).build()

        /**
          Returns PinotTripleWideBoxshotEntityTreatment type
         */
        fun type(): ObjectType = typeObject
    }
}
