/*
 * Declares an object type that implements five interfaces, so fragments with a type condition on
 * any of those interfaces also match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * An app icon entity treatment
 *
 */
class SelectProfileCommand {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotAppIconEntityTreatment").interfaces(
      listOf(
        ZenvaDexRequestStatus.type,
        PlayerIdentityResult.type,
        DeepLinkContext.type,
        DeepLinkConfig.type,
        SharingApi.type
      )
    ).build()
  }
}
