/*
 * Defines the PinotContextualArtwork object type, which implements ActionTracked, along with the
 * single argument its fields accept.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class PinotContextualArtworkType {
  public companion object {
    /**
     * Only the argument name "params" is set on this definition.
     */
    public val argument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    public val type: ObjectType = ObjectType.Builder("PinotContextualArtwork").interfaces(listOf(ActionTracked.type)).build()
  }
}
