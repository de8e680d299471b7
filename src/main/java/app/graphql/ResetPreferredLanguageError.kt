/*
 * Wraps the optional description of an error from resetting a player's preferred language;
 * equality and hashing use only that description, with null hashing to 0.
 */
package app.graphql

class ResetPreferredLanguageError (
  val description: String?
) {
  override fun toString(): String = "OnNGPPlayer_ResetPreferredLanguageError(description=$description)"

  override fun hashCode(): Int = description?.hashCode() ?: 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResetPreferredLanguageError) return false

    return this.description == other.description
  }
}
