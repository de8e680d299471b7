/*
 * Input with one optional section-treatment base that is omitted unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEclipseMediumSectionTreatmentInput(
  public val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent,
)
