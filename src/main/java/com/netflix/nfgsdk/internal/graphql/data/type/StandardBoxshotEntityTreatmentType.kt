package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

/**
 * Builds one Apollo ObjectType that declares six interfaces, listed in a fixed order. Every
 * descriptor is read from another accessor's getType, so those companions load before this one
 * finishes initialising, and getType returns the single instance built then.
 */
public class StandardBoxshotEntityTreatmentType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("PinotStandardBoxshotEntityTreatment")
      .interfaces(listOf<InterfaceType>(RunTest.type,
          ZenvaDexRequestStatus.type, PlayerIdentityResult.type,
          DeepLinkContext.type, DeepLinkConfig.type, SharingApi.type))
      .build()

    public fun getType() = type
  }
}
