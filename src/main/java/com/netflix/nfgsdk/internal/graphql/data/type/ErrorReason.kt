/*
 * Holds one optional EntityTreatmentInput as a GraphQL input field; data class equality compares
 * only that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ErrorReason(
  val base: Optional<EntityTreatmentInput?> = Optional.Absent
) {
  override fun toString() =
      "PinotCapabilitiesCharacterAppIconWithTrailerEntityTreatmentInput(" +
        "base=$base" +
      ")"
}
