/*
 * Input object with two fields, both Optional.Absent unless given, so either can be sent without
 * the other; copy and equality come from the data class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class ReminderBillboardEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  // Reports the schema's input type name.
  override fun toString(): String =
    "PinotCapabilitiesReminderBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
