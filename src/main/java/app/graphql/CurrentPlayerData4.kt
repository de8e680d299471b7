/*
 * Wraps the optional current-player result of a query as Query.Data, and compares, hashes and
 * prints by that one nullable field, with null hashing to 0.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

class CurrentPlayerData4(
 val ngpCurrentPlayer: NgpCurrentPlayer3?,
) : Query.Data {
 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is CurrentPlayerData4) return false
  if (ngpCurrentPlayer != other.ngpCurrentPlayer) return false
  return true
 }

 override fun hashCode(): Int {
  return ngpCurrentPlayer?.hashCode() ?: 0
 }

 override fun toString(): String =
  "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
}
