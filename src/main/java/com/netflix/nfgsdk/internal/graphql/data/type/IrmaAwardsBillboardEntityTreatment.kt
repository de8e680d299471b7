/*
 * Describes this object type with five interfaces. These are the four used by the boxshot type,
 * with NotificationSource added as the last entry.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class IrmaAwardsBillboardEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("IrmaAwardsBillboardEntityTreatment").interfaces(listOf(
        IrmaEntityTreatmentType.type, IrmaUnifiedEntityWrapper.type, ActionTracked.type,
            ZenvaDexRequestStatus.type, NotificationSource.type)).build()
  }
}
