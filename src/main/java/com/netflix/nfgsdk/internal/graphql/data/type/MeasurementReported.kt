/*
 * Holds the object type for GraphQL "NGPLeaderboard_EntriesConnection", built once on first
 * access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class MeasurementReported {
  companion object {
    val type: ObjectType = run {
      ObjectType.Builder("NGPLeaderboard_EntriesConnection").build()
    }
  }
}
