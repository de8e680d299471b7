/*
 * Holds a prebuilt Apollo ObjectType that declares ZenvaDexRequestStatus.type() as its one
 * interface, created once and returned as is by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessEventType {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("PinotPausedPlaybackAdEntityTreatment")
        .interfaces(listOf(
            ZenvaDexRequestStatus.type()
        ))
        .build()

    fun type(): ObjectType = objectType
  }
}
