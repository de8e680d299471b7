/*
 * Describes the object type IrmaCreatorHomeSectionTreatment, whose interfaces come from the
 * TreatmentInterface, ActionTracked (the Node interface) and ZenvaDexRequestStatus descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppView {
    companion object {
        val type: ObjectType = ObjectType.Builder("IrmaCreatorHomeSectionTreatment")
                .interfaces(listOf(TreatmentInterface.type,
                        ActionTracked.type,
                        ZenvaDexRequestStatus.type))
                .build()
    }
}
