/*
 * Builds the IrmaBoxshotWithReminderEntityTreatment object type once in its companion, declaring
 * the same four interfaces, in the same order, as the app icon billboard type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class IrmaBoxshotWithReminderEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("IrmaBoxshotWithReminderEntityTreatment").interfaces(listOf(
        IrmaEntityTreatmentType.type, IrmaUnifiedEntityWrapper.type, ActionTracked.type,
            ZenvaDexRequestStatus.type)).build()
  }
}
