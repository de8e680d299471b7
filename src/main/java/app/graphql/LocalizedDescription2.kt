/*
 * Holds an optional localized description string; a null value equals another null and hashes as
 * 0.
 */
package app.graphql

class LocalizedDescription2(
  val value: String?,
) {
  override fun equals(other: Any?): Boolean = this === other || (other is LocalizedDescription2 && value == other.value)

  override fun hashCode(): Int = value?.hashCode() ?: 0

  override fun toString(): String = "LocalizedDescription1(value=$value)"
}
