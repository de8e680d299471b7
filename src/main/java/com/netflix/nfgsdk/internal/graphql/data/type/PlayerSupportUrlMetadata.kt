/*
 * Stores one PlayerSupportUrlMetadataKey with its string value; lists of these fill
 * PlayerSupportUrlInput.metadata.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Key and value pair of metadata for a player support URL input
 */
data class PlayerSupportUrlMetadata(
  val key: PlayerSupportUrlMetadataKey,
  val value: String
) {
  /**
   * Both fields are required and non-null, so a pair always prints a concrete key and value.
   */
  override fun toString(): String =
      "GrowthPlayerSupportUrlMetadata(key=$key, value=$value)"
}

// The name under which KeyValueInputAdapter writes one entry.
typealias KeyValueInput = PlayerSupportUrlMetadata
