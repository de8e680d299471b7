/*
 * Holds the Apollo descriptor for the IrmaSuggestionEntityTreatment object type, which implements
 * three interfaces read from their companion descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaSuggestionEntityTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("IrmaSuggestionEntityTreatment")
      .interfaces(listOf(IrmaEntityTreatmentType.type, ActionTracked.type,
            ZenvaDexRequestStatus.type)).build()
  }
}
