/*
 * Carries one optional base section treatment as the input for a text button with a chevron. It
 * defaults to Absent, so the request omits it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 *  A text component that has a chevron.
 */
data class ErrorCodes(
  val base: Optional<CapabilitiesSectionTreatmentInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesTextButtonWithChevronSectionTreatmentInput(base=" + base + ")"
}
