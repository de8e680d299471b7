/*
 * Builds the Apollo ObjectType PinotMyListSectionTreatment with ZenvaDexReadType's type as its
 * sole interface, once per class load; type returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMyListSectionTreatmentType {
    companion object {
        private val objectType = ObjectType.Builder("PinotMyListSectionTreatment")
            .interfaces(
                listOf(
                    ZenvaDexReadType.type,
                ),
            )
            .build()
        val type: ObjectType
            get() = objectType
    }
}
