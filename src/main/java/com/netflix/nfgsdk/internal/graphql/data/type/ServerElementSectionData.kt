package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities input for a post play action title art entity treatment
 *
 */
data class ServerElementSectionData(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  /**
   * The button specific capabilities define button specific properties/capabilities
   */
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  // The string form carries the GraphQL input type name.
  override fun toString(): String =
    "PinotCapabilitiesPostPlayActionTitleArtEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
