/*
 * Builds one Apollo ObjectType that lists four interfaces, in the same order as in Platform, and
 * keeps it in the companion so that type() returns one shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlatformPlatformImpl {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("IrmaHorizontalArtworkWithPlaybackEntityTreatment")
        .interfaces(listOf(
            SchemaVersion.type(),
            JsonSerializable.type(),
            ActionTracked.type(),
            ZenvaDexRequestStatus.type()
        ))
        .build()

    fun type(): ObjectType = objectType
  }
}
