/*
 * Provides a shared Apollo ObjectType descriptor for one GraphQL object type, declared without
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Presented {
  companion object Selections {
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_EntryEdge").build()
  }
}
