/*
 * Builds a single Apollo ObjectType that declares five interfaces. Each interface descriptor comes
 * from another accessor's getType, so those companions initialise first, and every getType call
 * returns the instance built then.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

public class StandardEpisodicEntityTreatmentType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("PinotStandardEpisodicEntityTreatment")
      .interfaces(listOf<InterfaceType>(ZenvaDexRequestStatus.type,
          PlayerIdentityResult.type, DeepLinkContext.type, DeepLinkConfig.type,
          SharingApi.type))
      .build()

    public fun getType() = type
  }
}
