/*
 * Holds an optional NavigationLevelsInput base, the same shape as NetflixGamesBaseInput; the
 * no-argument constructor leaves base Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NetflixResult private constructor(
  val base: Optional<NavigationLevelsInput?> = Optional.Absent
) {
  constructor() : this(Optional.Absent)

  // Reports the GraphQL input type name.
  override fun toString(): String = "PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput(base=$base)"
}
