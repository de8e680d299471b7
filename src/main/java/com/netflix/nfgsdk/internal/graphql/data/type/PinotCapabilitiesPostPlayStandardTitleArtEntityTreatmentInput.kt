/*
 * GraphQL input holding only the base entity capabilities for a post-play title-art treatment,
 * Absent by default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
)
