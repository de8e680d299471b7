/*
 * Carries one optional ControllerCharacteristics value as a GraphQL input field that defaults to
 * absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ErrorCodesLeaderboards(
  val controllerCharacteristics: Optional<ControllerCharacteristics> = Optional.Absent
) {
  /**
   * Prints the fixed label, then base= and the wrapped Optional's own string form.
   */
  override fun toString() =
      "PinotCapabilitiesTextWithChevronButtonInput(" +
        "base=$controllerCharacteristics" +
      ")"
}
