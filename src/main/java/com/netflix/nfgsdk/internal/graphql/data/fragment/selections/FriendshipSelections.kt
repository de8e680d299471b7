/*
 * Builds the compiled selection for a friendship fragment: one non-null friendship object, from
 * which only its non-null status enum is read.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Friendship
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus

public object FriendshipSelections {
  /**
   * Declared before friendshipSelections because that list nests it, and object properties
   * initialize in declaration order.
   */
  private val statusSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "status",
          type = FriendshipStatus.type.notNull()
      ).build()
  )

  private val friendshipSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "friendship",
          type = Friendship.type.notNull()
      ).selections(statusSelections).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = friendshipSelections
}
