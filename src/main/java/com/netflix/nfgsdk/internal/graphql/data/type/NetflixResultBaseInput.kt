/*
 * Holds an optional BaseInput base, matching NavigationLevelListenerInput in shape; its
 * no-argument constructor leaves base Absent and toString prints the wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NetflixResultBaseInput private constructor(
  val base: Optional<BaseInput?> = Optional.Absent
) {
  constructor() : this(Optional.Absent)

  // Reports the GraphQL input type name.
  override fun toString(): String = "PinotCapabilitiesStandardChannelSectionTreatmentInput(base=$base)"
}
