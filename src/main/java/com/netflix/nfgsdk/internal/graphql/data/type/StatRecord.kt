/*
 * Holds the ObjectType for PinotTextButtonWithChevronSectionTreatment. It is declared as
 * implementing the interface returned by ZenvaDexReadType.type(), which is read when this
 * companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatRecord {
    companion object {
        val type get() = type()
        private val typeObject: ObjectType =
          ObjectType.Builder("PinotTextButtonWithChevronSectionTreatment").interfaces(listOf(ZenvaDexReadType.type())).build()

        /**
          Returns PinotTextButtonWithChevronSectionTreatment type
         */
        fun type(): ObjectType = typeObject
    }
}
