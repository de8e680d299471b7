/*
 * Wraps base button capabilities as a GraphQL input; equality, hashing and copy stay generated,
 * and only toString is overridden.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesHawkinsIconButtonInput(
  val base: Optional<ControllerCharacteristics?> = Optional.Absent,
) {
  // Reports the schema's experiment-prefixed input name.
  override fun toString(): String = "AB74220_PinotCapabilitiesHawkinsIconButtonInput(base=$base)"
}

// The name under which PinotCapabilitiesByButtonInput (EngagementType) holds this input.
typealias Ab74220_PinotCapabilitiesHawkinsDefaultButtonSectionTreatmentInput = PinotCapabilitiesHawkinsIconButtonInput
