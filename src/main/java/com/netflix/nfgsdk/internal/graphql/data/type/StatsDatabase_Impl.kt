/*
 * Holds the ObjectType for PinotTrailersSectionTreatment. It is declared as implementing
 * ZenvaDexReadType.type()'s interface and is built once when the companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsDatabase_Impl {
    companion object {
        val type get() = type()
        private val typeObject: ObjectType =
          ObjectType.Builder("PinotTrailersSectionTreatment").interfaces(listOf(ZenvaDexReadType.type())).build()

        /**
          Returns PinotTrailersSectionTreatment type
         */
        fun type(): ObjectType = typeObject
    }
}
