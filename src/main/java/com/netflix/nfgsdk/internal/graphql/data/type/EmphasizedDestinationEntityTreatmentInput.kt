/*
 * Input with an optional entity treatment base and optional button engagement capabilities; both
 * default to Optional.Absent, so omitted arguments are never sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class EmphasizedDestinationEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
