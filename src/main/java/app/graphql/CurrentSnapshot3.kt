/*
 * Pairs a __typename with a required snapshot, and toString prints it as CurrentSnapshot.
 */
package app.graphql

import achievements3.Snapshot

data class CurrentSnapshot3(
  val __typename: String,
  val snapshot: Snapshot,
) {
    override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
}
