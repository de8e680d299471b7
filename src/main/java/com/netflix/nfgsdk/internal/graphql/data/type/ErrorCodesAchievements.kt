/*
 * Carries one optional base entity treatment as the input for a suggestion entity. It defaults to
 * Absent, so the request omits it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 *  A component adapted for suggestion entities.
 */
data class ErrorCodesAchievements(
  val base: Optional<CapabilitiesEntityTreatmentInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesSuggestionEntityTreatmentInput(base=" + base + ")"
}
