/*
 * A lookup error carrying the player id and an optional localized description.
 */
package app.graphql

data class OnNGPPlayerLookupError (
  val __typename: String,
  val playerId: String,
  val localizedDescription: LocalizedDescription2?
)
