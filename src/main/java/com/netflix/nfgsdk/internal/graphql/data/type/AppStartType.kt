/*
 * Describes the object type IrmaRankedBoxshotEntityTreatment, implementing four interfaces from
 * TreatmentInterface, EntityTreatmentInterface, ActionTracked (Node) and ZenvaDexRequestStatus;
 * AppView lists the same set without EntityTreatmentInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppStartType {
    companion object {
        val type: ObjectType = ObjectType.Builder("IrmaRankedBoxshotEntityTreatment")
                .interfaces(listOf(TreatmentInterface.type,
                        EntityTreatmentInterface.type,
                        ActionTracked.type,
                        ZenvaDexRequestStatus.type))
                .build()
    }
}
