/*
 * Gathers the arguments for asking for a player support URL: a required game id plus optional app
 * and SDK versions and metadata pairs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * No field has a default, so callers must pass Optional.Absent themselves for every value they
 * leave out.
 */
data class PlayerSupportUrlInput(
  val gameId: Int,
  val appVersion: Optional<String>,
  val sdkVersion: Optional<String>,
  val metadata: Optional<List<PlayerSupportUrlMetadata>>
) {
  override fun toString(): String =
      "GrowthPlayerSupportUrlInput(gameId=$gameId, appVersion=$appVersion, sdkVersion=$sdkVersion, metadata=$metadata)"
}
