/*
 * Input carrying one optional base of type NavigationLevelsInput; built through the public
 * no-argument constructor, it starts with base Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NetflixGamesBaseInput private constructor(
  val base: Optional<NavigationLevelsInput?> = Optional.Absent
) {
  constructor() : this(Optional.Absent)

  // Reports the GraphQL input type name.
  override fun toString(): String = "PinotCapabilitiesStandardCloudAppIconEntityTreatmentInput(base=$base)"
}
