/*
 * Input with one optional section-treatment base, left out of requests unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput(
  public val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent,
)
