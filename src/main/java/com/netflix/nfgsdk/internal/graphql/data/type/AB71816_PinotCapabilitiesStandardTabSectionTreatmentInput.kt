/*
 * Carries three optional fields for a GraphQL input, each defaulting to Absent; equals checks them
 * in declaration order and hashCode folds them with multiplier 31.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput(
  public val `base`: Optional<SectionTreatmentBaseInput> = Optional.Absent,
  public val capabilitiesBySection: Optional<ParentalGateResult> = Optional.Absent,
  public val maxTotalSections: Optional<Int> = Optional.Absent,
) {
  /**
   * Returns false at the first differing field, so later fields are not compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput) return false
    if (base != other.base) return false
    if (capabilitiesBySection != other.capabilitiesBySection) return false
    if (maxTotalSections != other.maxTotalSections) return false
    return true
  }

  /**
   * Folds as (base*31 + capabilitiesBySection)*31 + maxTotalSections; hashes 1, 2, 3 give
   * (1*31+2)*31+3 = 1026, and larger values wrap silently on Int overflow.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesBySection.hashCode()
    result = 31 * result + maxTotalSections.hashCode()
    return result
  }

  override fun toString(): String =
      "AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput(base=${base}, capabilitiesBySection=${capabilitiesBySection}, maxTotalSections=${maxTotalSections})"
}
