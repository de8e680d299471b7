/*
 * Describes the NGPPlayer object type, declared as implementing NGPNode's type. It is built once
 * when the companion initializes, and type(), the type property and the Accessor all return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents a player.
 */
class Player {
  companion object {
    val type get() = type()
    val accessor: Accessor = Accessor()

    private val objectType: ObjectType = ObjectType("NGPPlayer", implements = listOf(
        NGPNode.accessor.type()
    ))

    fun type(): com.apollographql.apollo3.api.ObjectType = objectType
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.ObjectType = Player.type()
  }
}
