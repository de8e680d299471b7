/*
 * Carries one optional base entity treatment as the input for a trailer-with-app-icon entity. It
 * defaults to Absent, so the request omits it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 *  A component adapted for trailer entities.
 */
data class ErrorCodesBlobStore(
  val base: Optional<CapabilitiesEntityTreatmentInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput(base=" + base + ")"
}
