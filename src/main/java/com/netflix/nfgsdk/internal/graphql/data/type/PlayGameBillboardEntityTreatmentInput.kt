/*
 * Models a GraphQL input object with two optional fields. Unlike the one-field inputs, its
 * constructor is public and both parameters default to Absent, so a caller may set either field,
 * both or neither.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PlayGameBillboardEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayGameBillboardEntityTreatmentInput) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  /**
   * Gives 31 * base.hashCode() + capabilitiesByButton.hashCode(), covering the same two fields
   * that equals compares.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
  }
}
