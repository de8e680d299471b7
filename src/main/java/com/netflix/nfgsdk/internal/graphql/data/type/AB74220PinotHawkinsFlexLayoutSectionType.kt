/*
 * Builds one Apollo ObjectType, with no interfaces, exposed as type; the schema name keeps the
 * underscore the class name drops.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74220PinotHawkinsFlexLayoutSectionType {
    companion object {
        private val objectType = ObjectType.Builder("AB74220_PinotHawkinsFlexLayoutSection").build()
        val type: ObjectType
            get() = objectType
    }
}
