/*
 * Result of a successful friend removal that carries one nullable player id.
 */
package app.graphql

data class RemoveFriendSuccess(
  val playerId: String?
) {
  override fun toString(): String = buildString {
    append("OnNGPFriendship_RemoveFriendSuccess(")
    append("playerId=$playerId")
    append(')')
  }
}
