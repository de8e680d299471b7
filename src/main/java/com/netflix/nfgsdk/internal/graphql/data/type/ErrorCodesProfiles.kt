/*
 * Data class wrapping one optional EntityTreatmentInput, so equality, hashing and copy all come
 * from that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ErrorCodesProfiles(
  val navigationLevels: Optional<EntityTreatmentInput?> = Optional.Absent
) {
  fun base() = navigationLevels
  override fun toString() =
      "PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput(" +
        "base=$navigationLevels" +
      ")"
}
