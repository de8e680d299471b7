/*
 * Exposes Apollo metadata for the GraphQL object PinotMessagingTitleRowSectionTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: PinotMessagingTitleRowSectionTreatment
class TelemetryExtendedApi {
  companion object {
    /**
     * Implements both ZenvaDexReadType and TitleRowSectionTreatment, whereas the other section
     * objects here list only ZenvaDexReadType.
     */
    val objectType: ObjectType =  ObjectType.Builder("PinotMessagingTitleRowSectionTreatment")
      .interfaces(listOf(
          ZenvaDexReadType.type,
          TitleRowSectionTreatment.interfaceType
            ))
      .build()
  }
}
