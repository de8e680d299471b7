/*
 * Wraps a snapshot fragment together with the GraphQL __typename string the server returned for
 * it.
 */
package app.graphql

import achievements3.SnapshotLite

public data class CurrentSnapshot4(
  public val __typename: String,
  public val snapshotLite: SnapshotLite,
) {
  public override fun toString(): String =
    "CurrentSnapshot1(__typename=${__typename}, snapshotLite=$snapshotLite)"
}
