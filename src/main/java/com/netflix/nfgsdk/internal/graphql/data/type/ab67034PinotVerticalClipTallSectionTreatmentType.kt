/*
 * Builds the Apollo ObjectType ab67034_PinotVerticalClipTallSectionTreatment with
 * ZenvaDexReadType's type as its interface, once; type returns it. The class name drops the
 * underscore.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ab67034PinotVerticalClipTallSectionTreatmentType {
    companion object {
        private val objectType = ObjectType.Builder("ab67034_PinotVerticalClipTallSectionTreatment")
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
