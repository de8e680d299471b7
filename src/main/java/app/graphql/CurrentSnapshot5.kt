/*
 * Holds a GraphQL type name and a Snapshot value, and both print under the CurrentSnapshot label
 * in debug output.
 */
package app.graphql

import achievements3.Snapshot

data class CurrentSnapshot5(
  val __typename: String,
  val snapshot: Snapshot
) {
  override fun toString(): String = buildString {
    append("CurrentSnapshot(")
    append("__typename=$__typename, ")
    append("snapshot=$snapshot")
    append(')')
  }
}
