/*
 * Defines the PinotBillboardSectionTreatment object type, with ZenvaDexReadType's descriptor as
 * its only interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ErrorType {
  companion object {
    val pinotBillboardSectionTreatment = ObjectType.Builder("PinotBillboardSectionTreatment").interfaces(listOf(
        ZenvaDexReadType.type)
        ).build()
  }
}
