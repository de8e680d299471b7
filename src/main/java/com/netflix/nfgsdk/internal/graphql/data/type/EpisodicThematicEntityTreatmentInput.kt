/*
 * Input holder with one optional entity treatment base, Optional.Absent by default, so the field
 * is omitted unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class EpisodicThematicEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput> = Optional.Absent
) {
  override fun toString(): String =
      "AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput(base=$base)"
}
