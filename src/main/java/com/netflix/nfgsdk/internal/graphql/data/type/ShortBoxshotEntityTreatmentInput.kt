/*
 * Input value with one optional base field; it defaults to Absent, which leaves it out when
 * serialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ShortBoxshotEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesShortBoxshotEntityTreatmentInput(base=$base)"
}
