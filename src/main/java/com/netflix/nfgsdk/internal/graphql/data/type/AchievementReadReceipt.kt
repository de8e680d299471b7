/*
 * Holds the guestPlayerId for the NGPPlayer_ClaimGuestInput input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class AchievementReadReceipt(
    val guestPlayerId: String,
) {
  /**
   * Prints the input's schema name rather than the class name.
   */
  override fun toString(): String = "NGPPlayer_ClaimGuestInput(guestPlayerId=$guestPlayerId)"

}
