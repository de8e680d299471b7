/*
 * Wraps one optional SectionTreatmentInput as a GraphQL input value, which stays absent unless
 * supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ErrorCodesDeepLinks(
  val deepLinksApi: Optional<SectionTreatmentInput> = Optional.Absent
) {
  override fun toString() =
      "PinotCapabilitiesTrailersSectionTreatmentInput(" +
        "base=$deepLinksApi" +
      ")"
}
