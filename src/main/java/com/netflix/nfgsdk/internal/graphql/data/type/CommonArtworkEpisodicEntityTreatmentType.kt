package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

/**
 * Builds one Apollo ObjectType declaring the same five interfaces, in the same order, as the
 * episodic treatment type; each descriptor is fetched from its accessor when this companion loads,
 * and getType returns that one instance.
 */
public class CommonArtworkEpisodicEntityTreatmentType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("PinotCommonArtworkEpisodicEntityTreatment")
      .interfaces(listOf<InterfaceType>(ZenvaDexRequestStatus.type,
          PlayerIdentityResult.type, DeepLinkContext.type, DeepLinkConfig.type,
          SharingApi.type))
      .build()

    public fun getType() = type
  }
}
