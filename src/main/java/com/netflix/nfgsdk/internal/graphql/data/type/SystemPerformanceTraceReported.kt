/*
 * Exposes Apollo metadata for the GraphQL union NGPLimitsResult, whose members are the object
 * types from PushTokenRequested and AchievementErrorBase.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

// Union: NGPLimitsResult
class SystemPerformanceTraceReported {
  companion object {
    val unionType: UnionType = UnionType("NGPLimitsResult",
      PushTokenRequested.type,
      AchievementErrorBase.type
    )
  }
}
