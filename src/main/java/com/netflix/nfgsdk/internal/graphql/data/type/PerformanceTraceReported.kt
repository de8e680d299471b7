/*
 * Keeps one prebuilt Apollo ObjectType with no declared interfaces, returned unchanged by every
 * type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PerformanceTraceReported {
  companion object {
    val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("NGPLeaderboard_EntryNotFoundError")
        .build()

    fun type(): ObjectType = objectType
  }
}
