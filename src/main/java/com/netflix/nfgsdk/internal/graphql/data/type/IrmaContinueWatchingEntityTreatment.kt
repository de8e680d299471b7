/*
 * Declares an object type implementing four interfaces, so fragments on IrmaEntityTreatment,
 * IrmaTreatment, EntityTreatment or PinotEntityTreatment can all match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaContinueWatchingEntityTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("IrmaContinueWatchingEntityTreatment")
        .interfaces(listOf(IrmaEntityTreatmentType.type,
        IrmaUnifiedEntityWrapper.type,
        ActionTracked.type,
        ZenvaDexRequestStatus.type))
        .build()
  }
}
