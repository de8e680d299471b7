/*
 * Holds an optional entity treatment base for a GraphQL input; keeping the default Optional.Absent
 * leaves the field out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ContinueWatchingEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput(base=$base)"
}
