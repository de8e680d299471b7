/*
 * Builds the Apollo ObjectType ab67034_PinotVerticalClipTallSectionTreatment with
 * ZenvaDexReadType's type as its interface, once; metric returns it. The class name drops the
 * underscore.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ab67034PinotVerticalClipTallSectionTreatmentType {
    companion object {
        private val type = ObjectType.Builder("ab67034_PinotVerticalClipTallSectionTreatment")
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
