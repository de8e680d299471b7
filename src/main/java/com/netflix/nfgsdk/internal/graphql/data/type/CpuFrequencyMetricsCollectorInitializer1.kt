/*
 * Declares an object type descriptor whose single interface is ZenvaDexReadType.type, built once
 * in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CpuFrequencyMetricsCollectorInitializer1 {
    companion object {
        val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipSingleModuleSectionTreatment")
            .interfaces(listOf(ZenvaDexReadType.type)).build()
    }
}
