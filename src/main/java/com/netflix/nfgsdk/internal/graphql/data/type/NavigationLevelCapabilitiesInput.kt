/*
 * Input holding optional base and capabilitiesByButton fields; the public no-argument constructor
 * sets both to Absent, so a new instance supplies neither value, and toString prints both Optional
 * wrappers.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NavigationLevelCapabilitiesInput private constructor(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  constructor() : this(Optional.Absent, Optional.Absent)

  // Reports the GraphQL input type name.
  override fun toString(): String =
      "PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
