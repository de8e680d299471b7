/*
 * Input with two optional fields that default to Optional.Absent, so an unset field is omitted
 * rather than sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  public val capabilitiesBySection: Optional<ParentalGateResult?> = Optional.Absent,
)
