/*
 * Input wrapping an optional AB71816_PinotCapabilitiesBaseInput; it is omitted while left at
 * Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class AB71816_PinotCapabilitiesDetailsTabSectionTreatmentInput(
  public val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent,
)
