package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Pinot Capabilities PrePostPlay Countdown button
 */
data class PinotCapabilitiesPrePostPlayCountdownButtonInput(
  val base: Optional<ControllerCharacteristics> = Optional.Absent,
)

// The name under which PinotCapabilitiesByButtonInput (EngagementType) holds this input.
typealias PinotCapabilitiesCountdownButtonSectionTreatmentInput = PinotCapabilitiesPrePostPlayCountdownButtonInput
