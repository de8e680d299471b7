/*
 * Builds the IrmaBoxShotEntityTreatment object descriptor once with the four interfaces it
 * implements, kept in the listed order, and returns the same instance on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaBoxShotEntityTreatmentType {
  companion object {
    private val type: ObjectType = ObjectType.Builder("IrmaBoxShotEntityTreatment").interfaces(listOf(IrmaEntityTreatmentType.type, IrmaUnifiedEntityWrapper.type,
        ActionTracked.type, ZenvaDexRequestStatus.type)).build()

    fun typeDefinition(): ObjectType = type
  }
}
