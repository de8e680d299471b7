/*
 * Declares an object type descriptor implementing only ZenvaDexReadType.type, built once in the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CrashReporterConfig {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotEclipseSmallSectionTreatment")
            .interfaces(listOf(ZenvaDexReadType.type)).build()
    }
}
