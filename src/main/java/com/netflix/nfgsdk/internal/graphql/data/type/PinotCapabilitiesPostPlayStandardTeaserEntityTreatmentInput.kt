/*
 * GraphQL input for post-play standard teaser capabilities; both fields default to Absent, so an
 * empty instance sends no fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?>
      = Optional.Absent,
)
