/*
 * Declares the object type for this name with five implemented interfaces. The type is built once
 * when the companion initializes and is then shared by every reader of type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class AB74214_PinotEpisodicRollingReleaseEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("AB74214_PinotEpisodicRollingReleaseEntityTreatment").interfaces(
        listOf(RunTest.type, PlayerIdentityResult.type,
            DeepLinkContext.type, DeepLinkConfig.type,
            SharingApi.type)).build()
  }
}
