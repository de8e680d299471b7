/*
 * Declares the GraphQL object PinotEpisodicPodcastSectionTreatment, with ZenvaDexReadType as its
 * only interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEpisodicPodcastSectionTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotEpisodicPodcastSectionTreatment").interfaces(listOf(
      ZenvaDexReadType.type)).build()
  }
}
