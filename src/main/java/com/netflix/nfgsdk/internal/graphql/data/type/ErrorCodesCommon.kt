/*
 * Carries one optional base entity treatment as the input for a text card used as an entity. It
 * defaults to Absent, so the request omits it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 *  A text card component adapted for use as an entity.
 */
data class ErrorCodesCommon(
  val base: Optional<CapabilitiesEntityTreatmentInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesTextCardEntityTreatmentInput(base=" + base + ")"
}
