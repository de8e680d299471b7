/*
 * Holds a player's id and nullable presence, printed as OnNGPPlayer.
 */
package app.graphql

data class OnNgpPlayer(
  val id: String,
  val presence: Presence?,
) {
  override fun toString(): String = "OnNGPPlayer(id=$id, presence=$presence)"
}
