/*
 * Exposes Apollo metadata for the GraphQL object AB74220_PinotButtonSectionTreatment, declared as
 * implementing the ZenvaDexReadType interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: AB74220_PinotButtonSectionTreatment
class SystemMetrics {
  companion object {
    /**
     * Built once, when the companion object is first accessed, and shared after that.
     */
    val objectType: ObjectType =  ObjectType.Builder("AB74220_PinotButtonSectionTreatment")
      .interfaces(listOf(
          ZenvaDexReadType.type
            ))
      .build()
  }
}
