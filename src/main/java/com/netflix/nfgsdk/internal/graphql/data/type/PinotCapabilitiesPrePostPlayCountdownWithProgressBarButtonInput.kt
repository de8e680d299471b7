package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Pinot Capabilities PrePostPlay Countdown with progress bar button
 */
data class PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput(
  val base: Optional<ControllerCharacteristics> = Optional.Absent,
)

// The name under which PinotCapabilitiesByButtonInput (EngagementType) holds this input.
typealias PinotCapabilitiesCountdownWithProgressButtonSectionTreatmentInput =
    PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput
