/*
 * Builds a single Apollo ObjectType implementing only LogEvent.type() when the class initializes;
 * type() returns it without rebuilding.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferEnd {
  companion object {
    val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("NGPProgress_SlotNotFoundError")
        .interfaces(listOf(
            LogEvent.type()
        ))
        .build()

    fun type(): ObjectType = objectType
  }
}
