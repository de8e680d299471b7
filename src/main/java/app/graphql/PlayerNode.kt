/*
 * Player node carrying the __typename and the PlayerFields fragment; toString labels it Player.
 */
package app.graphql

import achievements3.PlayerFields

data class PlayerNode(
  public val __typename: String,
  public val playerFields: PlayerFields,
) {
  override fun toString(): String = "Player(__typename=$__typename, playerFields=$playerFields)"
}
