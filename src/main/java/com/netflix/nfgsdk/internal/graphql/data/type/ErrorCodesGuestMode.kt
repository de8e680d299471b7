/*
 * Holds one optional EntityTreatmentInput for a GraphQL input; the Optional.Absent default marks
 * the field as not provided.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ErrorCodesGuestMode(
  val navigationLevels: Optional<EntityTreatmentInput> = Optional.Absent
) {
  override fun toString() =
      "PinotCapabilitiesTitleCardWithCharacterEntityTreatmentInput(" +
        "base=$navigationLevels" +
      ")"
}
