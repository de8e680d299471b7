/*
 * Builds the Apollo ObjectType PinotMyListSectionTreatment with ZenvaDexReadType's type as its
 * sole interface, once per class load; metric returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMyListSectionTreatmentType {
    companion object {
        private val type = ObjectType.Builder("PinotMyListSectionTreatment")
            .interfaces(
                listOf(
                    ZenvaDexReadType.type,
                ),
            )
            .build()
        val metric: ObjectType
            get() = type
    }
}
