/*
 * Wraps the optional description of a progress validation error, with equality and hashing based
 * on that description alone and a null description hashing to 0.
 */
package app.graphql

class ProgressValidationError (
  val description: String?
) {
  override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"

  override fun hashCode(): Int = description?.hashCode() ?: 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgressValidationError) return false

    return this.description == other.description
  }
}
