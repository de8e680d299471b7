/*
 * Holds the ObjectType descriptor for this section treatment and records RequestSessionState as
 * the one interface it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMultiColumnWithChevronSectionTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "PinotMultiColumnWithChevronSectionTreatment"
        ).interfaces(
            listOf(
                ZenvaDexReadType.type
            )
        ).build()
    }
}
