/*
 * Describes the IrmaStandardBillboardEntityTreatment object type together with the five interfaces
 * it implements. The interfaces are listed in a fixed order, and each entry comes from the
 * companion type field of that interface class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class IrmaStandardBillboardEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("IrmaStandardBillboardEntityTreatment").interfaces(listOf(
        IrmaEntityTreatmentType.type, IrmaUnifiedEntityWrapper.type, ActionTracked.type,
            ZenvaDexRequestStatus.type, NotificationSource.type)).build()
  }
}
