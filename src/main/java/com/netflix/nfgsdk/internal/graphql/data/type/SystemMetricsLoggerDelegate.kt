/*
 * Exposes Apollo metadata for AB74215_PinotEpisodicThematicEntityTreatment, a GraphQL object
 * declared as implementing four interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: AB74215_PinotEpisodicThematicEntityTreatment
class SystemMetricsLoggerDelegate {
  companion object {
    /**
     * Each entry is the shared interfaceType value taken from another generated class.
     */
    val objectType: ObjectType =  ObjectType.Builder("AB74215_PinotEpisodicThematicEntityTreatment")
      .interfaces(listOf(
          PlayerIdentityResult.type,
          DeepLinkContext.type,
          DeepLinkConfig.type,
          SharingApi.type
            ))
      .build()
  }
}
