/*
 * Holds the schema object type PinotCategoricalSectionTreatment, which implements only the
 * interface held by ZenvaDexReadType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameConfigurationApi {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotCategoricalSectionTreatment")
            .interfaces(listOf(ZenvaDexReadType.type)).build()
    }
}
