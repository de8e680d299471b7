/*
 * Input with two independent optional fields. Both default to Optional.Absent, so a caller sets
 * only the fields it needs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardBillboardEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
)
