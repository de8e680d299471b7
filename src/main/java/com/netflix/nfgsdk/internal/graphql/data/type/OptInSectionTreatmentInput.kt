/*
 * Wraps an optional section treatment base as a GraphQL input; the default Optional.Absent omits
 * the field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class OptInSectionTreatmentInput(
  val base: Optional<SectionTreatmentBaseInput> = Optional.Absent
) {
  override fun toString(): String =
      "CREX_PinotCapabilitiesOptInSectionTreatmentInput(base=$base)"
}
