/*
 * Input value with one optional base section that defaults to Absent, so it is left out of the
 * serialized request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SingleItemSectionInput(
  val base: Optional<PinotCapabilitiesSectionBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesSingleItemSectionInput(base=$base)"
}

// The name under which PinotCapabilitiesBySectionInput (ParentalGateResult) holds this input.
typealias ConnectivityServiceInput = SingleItemSectionInput
