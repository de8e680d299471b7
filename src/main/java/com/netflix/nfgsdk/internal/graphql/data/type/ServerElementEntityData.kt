package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities input for a Pinot paused playback ad entity treatment
 *
 */
data class ServerElementEntityData(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent
) {
  // The string form carries the GraphQL input type name.
  override fun toString(): String = "PinotCapabilitiesPausedPlaybackAdEntityTreatmentInput(base=$base)"
}
