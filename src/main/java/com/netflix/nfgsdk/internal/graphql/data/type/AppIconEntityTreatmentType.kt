package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

/**
 * Describes one schema object type that declares four interfaces. Their descriptors are read from
 * the other accessors as this companion initialises, so those must load first; getType returns the
 * resulting instance.
 */
public class AppIconEntityTreatmentType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("IrmaAppIconEntityTreatment")
      .interfaces(listOf<InterfaceType>(IrmaEntityTreatmentType.type,
          IrmaUnifiedEntityWrapper.type, ActionTracked.type,
          ZenvaDexRequestStatus.type))
      .build()

    public fun getType() = type
  }
}
