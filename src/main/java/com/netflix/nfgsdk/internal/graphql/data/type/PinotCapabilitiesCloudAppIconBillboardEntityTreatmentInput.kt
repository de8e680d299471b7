/*
 * GraphQL input for cloud app icon billboard capabilities, with the same two Absent-defaulted
 * fields as the post-play teaser input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?>
      = Optional.Absent,
)
