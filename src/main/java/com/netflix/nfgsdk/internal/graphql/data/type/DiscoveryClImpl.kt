/*
 * Holds the optional inputs for a standard education entity: a base entity treatment, capabilities
 * set per button, and a cap on the total number of buttons. A field left Absent is omitted from
 * the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 *  A standard education entity component and the capabilities of its buttons.
 */
data class DiscoveryClImpl(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
  val maxTotalButtons: Optional<Int?> = Optional.Absent
) {
  /**
   * Labels the output PinotCapabilitiesStandardEducationEntityTreatmentInput and lists the fields
   * in declaration order.
   */
  override fun toString(): String =
      "PinotCapabilitiesStandardEducationEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" +
          capabilitiesByButton + ", maxTotalButtons=" + maxTotalButtons + ")"
}
