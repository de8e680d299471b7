/*
 * Registers the GraphQL object PinotEpisodicPodcastEntityTreatment with its five interfaces, so
 * fragments on any of those interfaces also match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEpisodicPodcastEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotEpisodicPodcastEntityTreatment").interfaces(listOf(
      RunTest.type,
          PlayerIdentityResult.type,
          DeepLinkContext.type, DeepLinkConfig.type,
          SharingApi.type)).build()
  }
}
