/*
 * Reports a missing player by id, with its __typename and an optional localized description.
 */
package app.graphql

data class OnNGPPlayerNotFoundError2(
  val __typename: String,
  val playerId: String,
  val localizedDescription: LocalizedDescription5?,
) {
    override fun toString(): String =
            "OnNGPPlayerNotFoundError(__typename=$__typename, playerId=$playerId, localizedDescription=$localizedDescription)"
}
