/*
 * Input object with one optional field, base, which is left out of the request unless it is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesListSectionInput(
  public val base: Optional<PinotCapabilitiesSectionBaseInput?> = Optional.Absent
)

// The name under which PinotCapabilitiesBySectionInput (ParentalGateResult) holds this input.
typealias MetricInput = PinotCapabilitiesListSectionInput
