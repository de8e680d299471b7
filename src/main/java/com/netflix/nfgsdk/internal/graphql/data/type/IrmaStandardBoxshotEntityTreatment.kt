/*
 * Declares the GraphQL object type IrmaStandardBoxshotEntityTreatment for Apollo, along with the
 * four interface types it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaStandardBoxshotEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaStandardBoxshotEntityTreatment").interfaces(listOf(IrmaEntityTreatmentType.type,
        IrmaUnifiedEntityWrapper.type, ActionTracked.type,
        ZenvaDexRequestStatus.type)).build()
  }
}
