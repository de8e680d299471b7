/*
 * Holds one nullable string with value equality: two instances match when their values match, both
 * null included, and null hashes to 0.
 */
package app.graphql

class LocalizedString3(
 val value: String?,
) {
 override fun toString(): String {
  return "LocalizedString1(value=$value)"
 }

 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is LocalizedString3) return false
  if (value != other.value) return false

  return true
 }

 override fun hashCode(): Int {
  return value?.hashCode() ?: 0
 }
}
