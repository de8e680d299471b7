/*
 * Carries one optional base section treatment as the input for a tall panel section. It defaults
 * to Absent, so the request omits it unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 *  A tall panel section component.
 */
data class DiscoveryUiAgent(
  val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesTallPanelSectionTreatmentInput(base=" + base + ")"
}
