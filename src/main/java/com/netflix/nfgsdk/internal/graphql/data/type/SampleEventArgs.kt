/*
 * Declares a union of the two types listed after the name; the union adds no fields of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * An achievement status.
 *
 */
class SampleEventArgs {
  companion object {
    val type: UnionType = UnionType(
      "NGPAchievement_Status",
      TraceEventFormatTypeX.type,
      PushNotificationType.type
    )
  }
}
