/*
 * Holds a successful gaming web socket token result: the token string and the nonceB64 string,
 * both non-null. Its toString is labelled after the GraphQL success type, not the class name.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class GamingWebSocketAccessTokenSuccess(
  val gamingWebSocketAccessToken: String,
  val nonceB64: String,
) {
  override fun toString(): String =
    "OnNGPCreateGamingWebSocketAccessTokenSuccess(gamingWebSocketAccessToken=$gamingWebSocketAccessToken, nonceB64=$nonceB64)"
}
