/*
 * GraphQL input object with one optional base field, absent by default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput> = Optional.Absent
)
