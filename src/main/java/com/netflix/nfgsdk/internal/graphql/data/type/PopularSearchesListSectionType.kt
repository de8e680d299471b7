/*
 * Holds the Apollo schema descriptor for one object type, together with two argument definitions
 * that generated selections can refer to by name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

public class PopularSearchesListSectionType {
  public companion object Accessor {
    @JvmField
    public val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first")
      .build()

    @JvmField
    public val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after")
      .build()

    /**
     * The interface list is read from other accessors, so those companions are initialised when
     * this one is.
     */
    private val type: ObjectType = ObjectType.Builder("PinotPopularSearchesListSection")
      .interfaces(listOf<InterfaceType>(ActionTracked.type,
          FriendshipStatus.type))
      .build()

    public fun getType() = type
  }
}
