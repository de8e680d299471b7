/*
 * Carries the reason a gaming WebSocket access token could not be created; equality and hashing
 * depend only on that reason, so two failures with the same reason compare equal.
 */
package app.graphql

import app.graphql.schema.CreateGamingWebSocketAccessTokenFailureReason

class CreateGamingWebSocketAccessTokenFailure (
  val reason: CreateGamingWebSocketAccessTokenFailureReason
) {
  override fun toString(): String = "OnNGPCreateGamingWebSocketAccessTokenFailure(reason=$reason)"

  override fun hashCode(): Int = reason.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateGamingWebSocketAccessTokenFailure) return false

    return this.reason == other.reason
  }
}
