/*
 * Top-level result of the remove-player-block mutation, holding a required RemovePlayerBlock2
 * value that alone decides equality and the hash.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

class RemovePlayerBlockData (
  val removePlayerBlock: RemovePlayerBlock2
) : Mutation.Data {
  override fun toString(): String = "Data(ngpPlayerPrivacy_removePlayerBlock=$removePlayerBlock)"

  override fun hashCode(): Int = removePlayerBlock.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemovePlayerBlockData) return false

    return this.removePlayerBlock == other.removePlayerBlock
  }
}
