/*
 * Wraps one optional SectionTreatmentBaseInput value in an input object. The value defaults to
 * Optional.Absent, and equality and hashing depend only on base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ExtCLUtils (
  val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExtCLUtils) return false
    if (this.base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  /**
   * The text form is labelled PinotCapabilitiesEclipseLargeSectionTreatmentInput rather than
   * ExtCLUtils.
   */
  override fun toString(): String = "PinotCapabilitiesEclipseLargeSectionTreatmentInput(base=${base})"
}
