/*
 * Wraps an optional DeepLinksApi base in an input object. It defaults to Optional.Absent, so
 * leaving the field out differs from sending a value, and equality and hashing compare only base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class FirstTimeUserExperienceStepComplete (
  val base: Optional<DeepLinksApi> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FirstTimeUserExperienceStepComplete) return false
    if (this.base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  /**
   * The text form is labelled PinotMessagingCapabilitiesFooterSectionTreatmentInput rather than
   * the class name.
   */
  override fun toString(): String =
      "PinotMessagingCapabilitiesFooterSectionTreatmentInput(base=${base})"
}
