package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities input for a post play countdown tile entity treatment
 *
 */
data class ServerElementPageDataPageData(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent
) {
  // The string form carries the GraphQL input type name.
  override fun toString(): String = "PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput(base=$base)"
}
