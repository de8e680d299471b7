/*
 * Describes one schema object type for Apollo. It declares three interfaces, each fetched from its
 * own accessor when this companion first loads, and getType always returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

public class PlayGameBillboardEntityTreatmentType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("PinotPlayGameBillboardEntityTreatment")
      .interfaces(listOf<InterfaceType>(ZenvaDexRequestStatus.type,
          NotificationSource.type, SharingApi.type))
      .build()

    public fun getType() = type
  }
}
