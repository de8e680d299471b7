/*
 * Holds the optional description text of a remove-friend error result.
 */
package app.graphql

public data class RemoveFriendError(
  public val description: String?
) {
  public override fun toString(): String = "OnNGPFriendship_RemoveFriendError(description=$description)"
}
