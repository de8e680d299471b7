/*
 * Builds once an Apollo ObjectType that declares LogEvent.type() as its only interface, and
 * exposes it through type() unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheckEnd {
  companion object {
    val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("NGPProgress_SnapshotChecksumError")
        .interfaces(listOf(
            LogEvent.type()
        ))
        .build()

    fun type(): ObjectType = objectType
  }
}
