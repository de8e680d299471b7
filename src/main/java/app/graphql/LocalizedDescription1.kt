/*
 * Wraps a single nullable string, so every reader must handle null.
 */
package app.graphql

data class LocalizedDescription1 (
  val value: String?
)
