package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

/**
 * Describes one schema object type declaring a single interface from its accessor; the descriptor
 * is built once at companion load and getType returns it.
 */
public class MultiHeadlineSectionTreatmentType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("PinotMultiHeadlineSectionTreatment")
      .interfaces(listOf<InterfaceType>(ZenvaDexReadType.type))
      .build()

    public fun getType() = type
  }
}
