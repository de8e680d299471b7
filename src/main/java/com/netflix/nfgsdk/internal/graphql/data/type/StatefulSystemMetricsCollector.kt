/*
 * Holds the ObjectType for AB74214_PinotEpisodicRollingReleaseSectionTreatment. It is declared as
 * implementing the interface from ZenvaDexReadType.type(), which is fetched once when this
 * companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatefulSystemMetricsCollector {
    companion object {
        val type get() = type()
        private val typeObject: ObjectType =
          ObjectType.Builder("AB74214_PinotEpisodicRollingReleaseSectionTreatment").interfaces(listOf(ZenvaDexReadType.type())).build()

        /**
          Returns AB74214_PinotEpisodicRollingReleaseSectionTreatment type
         */
        fun type(): ObjectType = typeObject
    }
}
