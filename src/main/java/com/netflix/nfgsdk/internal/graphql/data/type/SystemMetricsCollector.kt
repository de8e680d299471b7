/*
 * Exposes Apollo metadata for AB74215_PinotEpisodicThematicSectionTreatment, another GraphQL
 * object that implements ZenvaDexReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: AB74215_PinotEpisodicThematicSectionTreatment
class SystemMetricsCollector {
  companion object {
    /**
     * Lists the same single interface as SystemMetrics, so both objects are recorded under
     * ZenvaDexReadType.
     */
    val objectType: ObjectType =  ObjectType.Builder("AB74215_PinotEpisodicThematicSectionTreatment")
      .interfaces(listOf(
          ZenvaDexReadType.type
            ))
      .build()
  }
}
