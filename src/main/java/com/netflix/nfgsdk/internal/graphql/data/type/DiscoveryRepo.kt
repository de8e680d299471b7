/*
 * Carries one optional base section treatment as the input for a suggestions section. It defaults
 * to Absent, so the request omits it unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 *  A suggestions section component.
 */
data class DiscoveryRepo(
  val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesSuggestionsSectionTreatmentInput(base=" + base + ")"
}
