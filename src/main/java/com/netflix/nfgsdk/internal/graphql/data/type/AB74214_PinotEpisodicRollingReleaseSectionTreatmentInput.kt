/*
 * Wraps an optional section base input, which defaults to Optional.Absent when omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB74214_PinotEpisodicRollingReleaseSectionTreatmentInput(
  val base: Optional<SectionTreatmentBaseInput> = Optional.Absent
)
