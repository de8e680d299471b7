/*
 * Declares an object type implementing four interfaces, so fragments on IrmaEntityTreatment,
 * IrmaTreatment, EntityTreatment or PinotEntityTreatment match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaCharacterCircleEntityTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("IrmaCharacterCircleEntityTreatment")
        .interfaces(listOf(IrmaEntityTreatmentType.type,
        IrmaUnifiedEntityWrapper.type,
        ActionTracked.type,
        ZenvaDexRequestStatus.type))
        .build()
  }
}
