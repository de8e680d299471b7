package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

/**
 * Describes one schema object type declaring a single interface taken from another accessor; built
 * once when the companion loads and then returned by getType.
 */
public class TallPanelSectionTreatmentType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("PinotTallPanelSectionTreatment")
      .interfaces(listOf<InterfaceType>(ZenvaDexReadType.type))
      .build()

    public fun getType() = type
  }
}
