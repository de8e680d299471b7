/*
 * Wraps a single nullable string value, the same shape as LocalizedDescription1.
 */
package app.graphql

data class Name (
  val value: String?
)
