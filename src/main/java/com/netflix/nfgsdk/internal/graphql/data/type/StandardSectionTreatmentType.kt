package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

/**
 * Describes one schema object type implementing a single interface, whose descriptor is read from
 * its accessor; the companion builds it once for getType to return.
 */
public class StandardSectionTreatmentType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("PinotStandardSectionTreatment")
      .interfaces(listOf<InterfaceType>(ZenvaDexReadType.type))
      .build()

    public fun getType() = type
  }
}
