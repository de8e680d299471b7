/*
 * Describes one schema object type with two declared interfaces, taken from their accessors during
 * companion initialisation; getType returns that object unchanged on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

public class DefaultButtonSectionTreatmentType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("PinotMessagingDefaultButtonSectionTreatment")
      .interfaces(listOf<InterfaceType>(ZenvaDexReadType.type,
          PinotMessagingBaseSectionTreatment.type))
      .build()

    public fun getType() = type
  }
}
