/*
 * Declares an object type descriptor implementing two interfaces, ZenvaDexRequestStatus.type and
 * SharingApi.type, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CpuFrequencyMetricsCollectorInitializer {
    companion object {
        val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipModuleTileEntityTreatment")
            .interfaces(listOf(ZenvaDexRequestStatus.type, SharingApi.type)).build()
    }
}
