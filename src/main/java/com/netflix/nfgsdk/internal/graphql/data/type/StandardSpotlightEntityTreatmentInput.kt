/*
 * Input object with two independent fields, each defaulting to Optional.Absent, so callers set
 * only what they need; data-class equality compares both wrappers.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class StandardSpotlightEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  // Reports the schema's input type name.
  override fun toString(): String =
    "AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
