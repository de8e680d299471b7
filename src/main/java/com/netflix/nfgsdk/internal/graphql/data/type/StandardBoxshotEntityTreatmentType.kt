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
      .interfaces(listOf<InterfaceType>(RunTest.Accessor.getType(),
          ZenvaDexRequestStatus.Accessor.getType(), PlayerIdentityResult.Accessor.getType(),
          DeepLinkContext.Accessor.getType(), DeepLinkConfig.Accessor.getType(), SharingApi.Accessor.getType()))
      .build()

    public fun getType() = type
  }
}
