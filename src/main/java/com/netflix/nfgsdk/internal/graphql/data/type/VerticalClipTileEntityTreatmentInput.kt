/*
 * Input for a vertical clip tile treatment, with an optional base and optional button engagement
 * capabilities.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class VerticalClipTileEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  override fun toString(): String =
      "Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
