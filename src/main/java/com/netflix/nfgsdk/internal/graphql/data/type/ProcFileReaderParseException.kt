/*
 * Wraps a single optional GraphQL input field, base. It defaults to Optional.Absent, so it is left
 * out of the request unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ProcFileReaderParseException(
  val base: Optional<DeepLinkApi> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ProcFileReaderParseException) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    // With only one field, the hash is simply the hash of base, which stays consistent with equals
    // comparing only base.
    return base.hashCode()
  }

  override fun toString(): String {
    return "Ab74427_PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput(base=$base)"
  }
}
