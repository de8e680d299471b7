package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Criteria for selecting from a group of artworks based on the container view dimension
 *
 */
data class RequestResourceLocationType(
  /**
   * Width of the container view
   */
  val width: Optional<Int?> = Optional.Absent,
  /**
   * Height of the container view
   */
  val height: Optional<Int?> = Optional.Absent,
  /**
   * Strategy for matching an artwork to the dimension
   */
  val matchStrategy: Optional<ArtworkMatchStrategy?> = Optional.Absent,
  /**
   * Allowable width variance
   */
  val widthVariance: Optional<Int?> = Optional.Absent,
  /**
   * Allowable height variance
   */
  val heightVariance: Optional<Int?> = Optional.Absent,
  /**
   * Scale strategy to apply to the artwork
   */
  val scaleStrategy: Optional<ArtworkScaleStrategy?> = Optional.Absent
) {
  // The string form carries the GraphQL input type name.
  override fun toString(): String =
    "ArtworkDimension(width=$width, height=$height, matchStrategy=$matchStrategy, widthVariance=$widthVariance, heightVariance=$heightVariance, scaleStrategy=$scaleStrategy)"
}
