/*
 * Builds one Apollo ObjectType descriptor implementing three interfaces, read from their own
 * companions' metric when this companion initializes, and exposes it through metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotNavigateToVerticalVideoFeedAction {
  public companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("PinotNavigateToVerticalVideoFeedAction").interfaces(listOf(AppStateType.type, PinotTrackable.type, Stat.type)).build()

    public val metric: ObjectType
      get() = objectType
  }
}
