/*
 * Carries an optional entity treatment base for a GraphQL input; an Absent base is not written
 * when the input is serialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class EpisodicRollingReleaseEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput> = Optional.Absent
) {
  override fun toString(): String =
      "AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput(base=$base)"
}
