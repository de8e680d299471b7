/*
 * GraphQL input for default pre- and post-play button capabilities; base defaults to Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPrePostPlayDefaultButtonInput(
  val base: Optional<ControllerCharacteristics?> = Optional.Absent,
)

// The name under which PinotCapabilitiesByButtonInput (EngagementType) holds this input.
typealias PinotCapabilitiesIconOnlyButtonSectionTreatmentInput = PinotCapabilitiesPrePostPlayDefaultButtonInput
