/*
 * Input value with a required playerId and a readAt whose Optional must be given at construction
 * and holds untyped Any? content.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class WebBridgeInit(
  val playerId: String,
  val readAt: Optional<Any?>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebBridgeInit) return false

    // Both fields take part in equality, and the hash is 31 * playerId hash + readAt hash, so the
    // two always agree.
    if (playerId != other.playerId) return false
    if (readAt != other.readAt) return false

    return true
  }

  override fun hashCode(): Int{
    var result = playerId.hashCode()
    result = 31 * result + readAt.hashCode()
    return result
  }

  override fun toString(): String{
    // Printed under the label NGPSocial_AcknowledgeNotificationInput.
    return "NGPSocial_AcknowledgeNotificationInput(playerId=$playerId, readAt=$readAt)"
  }
}
