/*
 * Input holding a required player ID; toString prints the schema's type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class NGPFriendshipRemoveFriendInput(
  public val playerId: String,
) {
  override fun toString(): String = "NGPFriendship_RemoveFriendInput(playerId=$playerId)"
}
