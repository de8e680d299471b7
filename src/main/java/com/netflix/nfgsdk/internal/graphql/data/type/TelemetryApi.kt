/*
 * Exposes Apollo metadata for PinotMobileAppIconDetailCardEntityTreatment, a GraphQL object
 * declared with four interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: PinotMobileAppIconDetailCardEntityTreatment
class TelemetryApi {
  companion object {
    /**
     * Three of these interfaces match SystemMetricsLoggerDelegate, but this list has
     * ZenvaDexRequestStatus where that one has DeepLinkConfig.
     */
    val objectType: ObjectType =  ObjectType.Builder("PinotMobileAppIconDetailCardEntityTreatment")
      .interfaces(listOf(
          ZenvaDexRequestStatus.type,
          PlayerIdentityResult.type,
          DeepLinkContext.type,
          SharingApi.type
            ))
      .build()
  }
}
