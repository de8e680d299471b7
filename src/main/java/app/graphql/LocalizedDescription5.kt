/*
 * Wraps one nullable localized description text, which toString prints for debugging.
 */
package app.graphql

data class LocalizedDescription5(val value: String?) {
  override fun toString(): String = "LocalizedDescription(value=$value)"
}
