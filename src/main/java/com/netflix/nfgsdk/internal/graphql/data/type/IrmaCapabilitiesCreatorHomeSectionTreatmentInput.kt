/*
 * Carries an optional section-treatment base for a GraphQL input, defaulting to Absent, with
 * equals comparing only that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class IrmaCapabilitiesCreatorHomeSectionTreatmentInput(
  public val `base`: Optional<SectionTreatmentBaseInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IrmaCapabilitiesCreatorHomeSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Using just the base's hash keeps equal instances hashing alike.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "IrmaCapabilitiesCreatorHomeSectionTreatmentInput(base=${base})"
}
