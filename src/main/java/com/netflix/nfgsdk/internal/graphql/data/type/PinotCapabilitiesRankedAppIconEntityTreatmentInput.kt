package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities for ranked app icon entity treatments
 */
data class PinotCapabilitiesRankedAppIconEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
)
