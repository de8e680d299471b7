/*
 * Input value wrapping a single optional DeepLinksApi base that defaults to Absent. Equality and
 * hashing depend wholly on that Optional, and toString labels the value
 * PinotCapabilitiesMultiHeadlineSectionTreatmentInput.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class UiEvent(
  val base: Optional<DeepLinksApi?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UiEvent) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int{
    return base.hashCode()
  }

  override fun toString(): String{
    return "PinotCapabilitiesMultiHeadlineSectionTreatmentInput(base=$base)"
  }
}
