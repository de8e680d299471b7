/*
 * Wraps a single optional SectionTreatmentInput as a GraphQL input value, absent by default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ErrorCodesSocial(
  val deepLinksApi: Optional<SectionTreatmentInput> = Optional.Absent
) {
  /**
   * Reports the wrapped Optional under the key base inside the fixed label.
   */
  override fun toString() =
      "PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput(" +
        "base=$deepLinksApi" +
      ")"
}
