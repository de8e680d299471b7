/*
 * Builds one Apollo ObjectType named PinotSectionLoggingData, with no interfaces, exposed as
 * metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSectionLoggingDataType {
    companion object {
        private val type = ObjectType.Builder("PinotSectionLoggingData").build()
        val metric: ObjectType
            get() = type
    }
}
