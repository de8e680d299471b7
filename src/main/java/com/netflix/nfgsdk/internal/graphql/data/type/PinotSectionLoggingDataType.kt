/*
 * Builds one Apollo ObjectType named PinotSectionLoggingData, with no interfaces, exposed as
 * type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSectionLoggingDataType {
    companion object {
        private val objectType = ObjectType.Builder("PinotSectionLoggingData").build()
        val type: ObjectType
            get() = objectType
    }
}
