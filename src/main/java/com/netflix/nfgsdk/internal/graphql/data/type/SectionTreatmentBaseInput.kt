/*
 * Input value with two optional fields, a capabilities-by-treatment value and a cap on total
 * entities. Optional.Present(null) sends an explicit null, while the Absent default leaves a field
 * out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SectionTreatmentBaseInput(
  val capabilitiesByEntityTreatment: Optional<PinotCapabilitiesByEntityTreatmentInput?> =
      Optional.Absent,
  val maxTotalEntities: Optional<Int?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesSectionTreatmentBaseInput(capabilitiesByEntityTreatment=$capabilitiesByEntityTreatment, maxTotalEntities=$maxTotalEntities)"
}
