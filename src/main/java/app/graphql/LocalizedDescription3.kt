/*
 * Wraps one nullable string with value equality. A null value hashes to 0 and prints as
 * LocalizedDescription(value=null).
 */
package app.graphql

class LocalizedDescription3(
  val value: String?
) {
  override fun toString(): String = "LocalizedDescription(value=$value)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is LocalizedDescription3) return false

    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int = value?.hashCode() ?: 0
}
