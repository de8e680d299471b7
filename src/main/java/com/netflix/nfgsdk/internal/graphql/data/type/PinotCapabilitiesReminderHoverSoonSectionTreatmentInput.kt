/*
 * Holds a single optional section base input. When the caller passes nothing, the value is
 * Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesReminderHoverSoonSectionTreatmentInput(
  val base: Optional<SectionTreatmentBaseInput> = Optional.Absent
)
