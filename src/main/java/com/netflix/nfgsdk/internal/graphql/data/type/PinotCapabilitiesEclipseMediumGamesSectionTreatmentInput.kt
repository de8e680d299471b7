/*
 * Input holding an optional section-treatment base, Optional.Absent by default, so leaving it
 * unset omits it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput(
  public val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent,
)
