/*
 * Builds the NGPLeaderboard_Entry ObjectType descriptor once and returns that shared instance
 * every time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLeaderboardEntryType {
  companion object {
    private val type: ObjectType = ObjectType.Builder("NGPLeaderboard_Entry").build()

    fun typeDefinition(): ObjectType = type
  }
}
