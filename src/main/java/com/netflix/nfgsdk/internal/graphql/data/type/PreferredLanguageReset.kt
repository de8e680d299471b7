/*
 * Describes a GraphQL object type that implements the interface from ActionTracked. It also keeps
 * a compiled definition for a field argument named input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PreferredLanguageReset {
  companion object Selections {
    val inputArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val type: ObjectType = ObjectType.Builder("NGPPlayer").interfaces(listOf(ActionTracked.type)).build()

    fun type(): ObjectType = type

    // The profileIcon argument, as fragment/b/ProfileIconFragment names it.
    val profileIconSize: CompiledArgumentDefinition
      get() = inputArgument
  }
}
