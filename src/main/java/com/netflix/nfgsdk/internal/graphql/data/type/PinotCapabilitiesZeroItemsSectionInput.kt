/*
 * Input object wrapping an optional section base, which is absent by default and then not sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesZeroItemsSectionInput(
  public val base: Optional<PinotCapabilitiesSectionBaseInput> = Optional.Absent,
)

// The name under which PinotCapabilitiesBySectionInput (ParentalGateResult) holds this input.
typealias ExperimentationPlayerConfigInput = PinotCapabilitiesZeroItemsSectionInput
