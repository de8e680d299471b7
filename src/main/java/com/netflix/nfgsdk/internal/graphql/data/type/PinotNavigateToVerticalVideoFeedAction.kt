/*
 * Builds one Apollo ObjectType descriptor implementing three interfaces, read from their own
 * companions' type when this companion initializes, and exposes it through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotNavigateToVerticalVideoFeedAction {
  public companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("PinotNavigateToVerticalVideoFeedAction").interfaces(listOf(AppStateType.type, PinotTrackable.type, Stat.type)).build()

    public val type: ObjectType
      get() = objectType
  }
}
