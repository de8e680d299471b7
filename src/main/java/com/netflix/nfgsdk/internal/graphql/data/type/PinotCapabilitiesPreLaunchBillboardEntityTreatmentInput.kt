/*
 * Holds optional capabilities for a pre-launch billboard entity treatment as a GraphQL input
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Optional.Absent leaves a field out of the request, while Optional.Present(null) sends an
 * explicit null.
 */
data class PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?>
      = Optional.Absent,
  val canHandleClientSideTransitionsForLiveEvents: Optional<Boolean?> = Optional.Absent,
)
