/*
 * Registers this object type with four interfaces. Three of them are the Irma and ActionTracked
 * interfaces, and the fourth is ZenvaDexRequestStatus.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class IrmaAppIconBillboardEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("IrmaAppIconBillboardEntityTreatment").interfaces(listOf(
        IrmaEntityTreatmentType.type, IrmaUnifiedEntityWrapper.type, ActionTracked.type,
            ZenvaDexRequestStatus.type)).build()
  }
}
