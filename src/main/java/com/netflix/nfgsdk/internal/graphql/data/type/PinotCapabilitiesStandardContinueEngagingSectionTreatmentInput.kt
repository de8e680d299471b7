/*
 * GraphQL input object with a single optional base field, absent by default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput(
  val base: Optional<DeepLinksApi> = Optional.Absent
)
