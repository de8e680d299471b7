package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities input for a character section treatment
 *
 */
data class RunType(
  val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent
) {
  // The string form carries the GraphQL input type name.
  override fun toString(): String = "PinotCapabilitiesCharacterSectionTreatmentInput(base=$base)"
}
