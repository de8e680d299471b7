/*
 * Defines the object type PinotAccessibilityEmptySectionTreatment, which implements only the
 * interface held by ZenvaDexReadType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Initialization {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotAccessibilityEmptySectionTreatment")
            .interfaces(listOf(ZenvaDexReadType.type)).build()
    }
}
