/*
 * Represents the result of removing a player block as a __typename plus two nullable branches: a
 * success branch and a block-not-found error branch. toString prints all three under the GraphQL
 * field name, not the class name, which is the label that appears in logs.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class RemovePlayerBlockData2(
  val __typename: String,
  val onNGPPlayerPrivacy_RemovePlayerBlockSuccess: RemovePlayerBlockSuccess?,
  val onNGPPlayerPrivacy_PlayerBlockNotFoundError: PlayerBlockNotFoundError?,
) {
  override fun toString(): String =
    "NgpPlayerPrivacy_removePlayerBlock(__typename=${__typename}, onNGPPlayerPrivacy_RemovePlayerBlockSuccess=${onNGPPlayerPrivacy_RemovePlayerBlockSuccess}, onNGPPlayerPrivacy_PlayerBlockNotFoundError=${onNGPPlayerPrivacy_PlayerBlockNotFoundError})"
}
