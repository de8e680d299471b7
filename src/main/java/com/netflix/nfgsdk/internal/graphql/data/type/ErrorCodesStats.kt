/*
 * Holds shared schema descriptors, three argument definitions and one object type, each built once
 * when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class ErrorCodesStats {
  companion object {
    /**
     * Each argument descriptor carries only its name, with no default value or other option set.
     */
    val sectionVersion = CompiledArgumentDefinition.Builder("sectionVersion").build()

    val first = CompiledArgumentDefinition.Builder("first").build()

    val after = CompiledArgumentDefinition.Builder("after").build()

    /**
     * PinotCarouselSection declares three interfaces, each taken from the type descriptor exposed
     * by another class.
     */
    val pinotCarouselSection = ObjectType.Builder("PinotCarouselSection").interfaces(listOf(
        ActionTracked.type,
        FriendshipStatus.type, CarouselSectionInterface.type)
        ).build()
  }
}
