/*
 * Input with optional base and capabilitiesByButton fields, the same shape as
 * NavigationLevelCapabilitiesInput; the no-argument constructor starts both fields Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NetflixGames private constructor(
  val base: Optional<NavigationLevelsInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  constructor() : this(Optional.Absent, Optional.Absent)
  fun base() = base
  fun capabilitiesByButton() = capabilitiesByButton

  // Reports the GraphQL input type name.
  override fun toString(): String =
      "PinotCapabilitiesRankedCardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
