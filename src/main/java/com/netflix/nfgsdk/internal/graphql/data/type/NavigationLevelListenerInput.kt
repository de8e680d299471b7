/*
 * Input with a single optional base of type BaseInput; the no-argument constructor leaves it
 * Absent, so nothing is supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NavigationLevelListenerInput private constructor(
  val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent
) {
  constructor() : this(Optional.Absent)

  // Reports the GraphQL input type name.
  override fun toString(): String = "PinotCapabilitiesKidsFavoritesSectionTreatmentInput(base=$base)"
}
