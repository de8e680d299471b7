package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Pinot Capabilities extra small treatment
 */
data class PinotCapabilitiesExtraSmallSectionTreatmentInput(
  val base: Optional<DeepLinksApi> = Optional.Absent,
)
