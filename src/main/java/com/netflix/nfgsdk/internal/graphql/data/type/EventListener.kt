/*
 * Wraps a single optional SectionTreatmentInput as a GraphQL input value, which stays absent
 * unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class EventListener(
  val deepLinksApi: Optional<SectionTreatmentInput> = Optional.Absent
) {
  override fun toString() =
      "PinotCapabilitiesCreatorHomeSectionTreatmentInput(" +
        "base=$deepLinksApi" +
      ")"
}
