/*
 * Pairs a recommended player with the RecommendationReason behind it. Two recommendations are
 * equal only when both reason and player match, and hashCode uses the same two fields.
 */
package app.graphql

import app.graphql.schema.RecommendationReason

class FriendshipRecommendation(
  val recommendationReason: RecommendationReason,
  val player: Player,
) {
  override fun equals(other: Any?): Boolean = this === other || (other is FriendshipRecommendation
      && recommendationReason == other.recommendationReason
      && player == other.player)

  override fun hashCode(): Int = recommendationReason.hashCode() * 31 + player.hashCode()

  override fun toString(): String = "FriendshipRecommendation(recommendationReason=$recommendationReason, player=$player)"
}
