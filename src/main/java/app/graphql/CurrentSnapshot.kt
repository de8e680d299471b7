/*
 * Holds a Snapshot fragment together with the GraphQL __typename it arrived with; both fields take
 * part in equality, and the hash is the typename hash times 31 plus the snapshot hash.
 */
package app.graphql

import achievements3.Snapshot

class CurrentSnapshot (
  val typename: String,
  val snapshot: Snapshot
) {
  override fun toString(): String = "CurrentSnapshot(__typename=$typename, snapshot=$snapshot)"

  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = result * 31 + snapshot.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentSnapshot) return false

    if (this.typename != other.typename) return false
    if (this.snapshot != other.snapshot) return false

    return true
  }
}
