/*
 * Input object wrapping one optional SectionBaseInput, absent unless the caller supplies it, with
 * data-class equality and copy.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class ContainerSectionInput(
  public val base: Optional<PinotCapabilitiesSectionBaseInput> = Optional.Absent,
) {
  // Reports the schema's input type name.
  override fun toString(): String = "AB71816_PinotCapabilitiesContainerSectionInput(base=$base)"
}

// The name under which PinotCapabilitiesBySectionInput (ParentalGateResult) holds this input.
typealias MetricsInput = ContainerSectionInput
