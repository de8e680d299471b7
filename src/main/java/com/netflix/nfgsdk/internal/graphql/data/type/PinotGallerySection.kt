/*
 * Holds the Apollo descriptor for the PinotGallerySection object type, plus three compiled
 * argument definitions that callers refer to by name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PinotGallerySection {
  public companion object {
    /**
     * Each argument definition is built from its name alone, with no default value or other
     * options set.
     */
    public val sectionVersionArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("sectionVersion").build()

    public val firstArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first").build()

    public val afterArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("after").build()

    /**
     * The object type implements three interfaces, each referenced through its own companion
     * descriptor.
     */
    public val type: ObjectType = ObjectType.Builder("PinotGallerySection")
      .interfaces(listOf(ActionTracked.type,
            FriendshipStatus.type, EntityCollectionSection.type())).build()
  }
}
