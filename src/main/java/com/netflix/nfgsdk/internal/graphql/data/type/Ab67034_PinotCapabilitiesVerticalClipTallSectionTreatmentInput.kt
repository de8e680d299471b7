/*
 * Wraps an optional section-treatment base for a GraphQL input; two instances are equal only when
 * their base Optionals are equal, so an Absent base never equals a present one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput(
  public val `base`: Optional<SectionTreatmentBaseInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Hashing only base keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput(base=${base})"
}
