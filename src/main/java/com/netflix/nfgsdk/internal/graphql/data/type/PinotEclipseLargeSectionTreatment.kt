/*
 * Supplies this section treatment's ObjectType, which implements only RequestSessionState; the
 * companion builds it once on first access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEclipseLargeSectionTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "PinotEclipseLargeSectionTreatment"
        ).interfaces(
            listOf(
                ZenvaDexReadType.type
            )
        ).build()
    }
}
