/*
 * Wraps an optional section treatment base as a GraphQL input; the default Optional.Absent omits
 * the field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SmallSectionTreatmentInput(
  val base: Optional<SectionTreatmentBaseInput> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesEclipseSmallSectionTreatmentInput(base=$base)"
}
