/*
 * GraphQL input object with one optional base field, omitted unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput(
  val base: Optional<DeepLinksApi> = Optional.Absent
)
