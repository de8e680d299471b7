/*
 * Holds the PinotListSection object descriptor and the definitions of its three arguments. Each
 * one is built once in the companion, and its accessor returns that same instance every time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PinotListSectionType {
  companion object {
    /**
     * Each argument definition is built from its name alone, so it carries only that name.
     */
    private val sectionVersion: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("sectionVersion").build()

    private val first: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first").build()

    private val after: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("after").build()

    /**
     * Records the three interfaces this object type implements, in the listed order, alongside its
     * name.
     */
    private val type: ObjectType = ObjectType.Builder("PinotListSection").interfaces(listOf(ActionTracked.type, FriendshipStatus.type,
        EntityCollectionSection.type())).build()

    fun sectionVersionDefinition(): CompiledArgumentDefinition = sectionVersion

    fun firstDefinition(): CompiledArgumentDefinition = first

    fun afterDefinition(): CompiledArgumentDefinition = after

    fun typeDefinition(): ObjectType = type
  }
}
