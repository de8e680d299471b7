/*
 * Describes the GraphQL object `IrmaTrailerWithAppIconEntityTreatment` for Apollo; its interface
 * list is read from four other companion descriptors when this companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Data {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaTrailerWithAppIconEntityTreatment").interfaces(listOf(TrailerTreatmentInterface.type, AppIconTreatmentInterface.type,
        ActionTracked.type, ZenvaDexRequestStatus.type)).build()
  }
}
