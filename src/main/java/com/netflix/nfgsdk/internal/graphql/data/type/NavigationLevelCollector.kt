/*
 * Input wrapper holding one optional base field, created through the public no-argument
 * constructor, which leaves base Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NavigationLevelCollector private constructor(
  val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent
) {
  constructor() : this(Optional.Absent)

  // Reports the GraphQL input type name.
  override fun toString(): String = "PinotCapabilitiesEmptySectionTreatmentInput(base=$base)"
}
