/*
 * Exposes Apollo metadata for the GraphQL object NGPPlayer_AcknowledgeEnforcementError, which
 * declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: NGPPlayer_AcknowledgeEnforcementError
class SummarizeZenvaDexDB {
  companion object {
    val objectType: ObjectType =  ObjectType.Builder("NGPPlayer_AcknowledgeEnforcementError")
      .build()
  }
}
