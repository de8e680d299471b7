/*
 * Input object for a vertical clip module tile treatment with two optional fields, both defaulting
 * to Optional.Absent and omitted unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class Ab74427PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  /**
   * The printed name keeps the schema's Ab74427_ underscore prefix, so logs differ from the Kotlin
   * class name.
   */
  override fun toString(): String =
      "Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput(base=" + base +
      ", capabilitiesByButton=" + capabilitiesByButton + ")"
}
