/*
 * Holds one optional base value for a GraphQL input, defaulting to Absent; equality, hashing and
 * the text form all depend only on that Optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesHawkinsButtonInput(
  public val `base`: Optional<ControllerCharacteristics> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesHawkinsButtonInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesHawkinsButtonInput(base=${base})"
}

// The name under which PinotCapabilitiesByButtonInput (EngagementType) holds this input.
typealias PinotCapabilitiesHawkinsButtonSectionTreatmentInput = PinotCapabilitiesHawkinsButtonInput
