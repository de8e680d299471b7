/*
 * Input object whose single field defaults to Optional.Absent, so it is left out of the request
 * unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesSectionBaseInput(
  public val capabilitiesBySectionTreatment: Optional<StatDbRecord> = Optional.Absent,
)

// Other names under which the section inputs beside this one name their base.
typealias SectionCapabilitiesBaseInput = PinotCapabilitiesSectionBaseInput
typealias NestedCarouselSectionBaseCapabilities = PinotCapabilitiesSectionBaseInput
