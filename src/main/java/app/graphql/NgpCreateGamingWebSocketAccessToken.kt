/*
 * __typename names the returned type, and the nullable fields hold the success or failure variant.
 */
package app.graphql

data class NgpCreateGamingWebSocketAccessToken(
    val __typename: String,
    val onNGPCreateGamingWebSocketAccessTokenSuccess: GamingWebSocketAccessTokenSuccess?,
    val onNGPCreateGamingWebSocketAccessTokenFailure: CreateGamingWebSocketAccessTokenFailure?,
)
