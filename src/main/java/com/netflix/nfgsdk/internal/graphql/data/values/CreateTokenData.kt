/*
 * Data of the mutation that creates a gaming websocket access token: the
 * ngpCreateGamingWebSocketAccessToken result (a union told apart by __typename) with its success
 * (token and nonceB64) and failure (reason) members. CreateGamingWebSocketAccessTokenAdapters
 * builds them; GwatTokenRequest reads them under the names of its own version.
 */
package com.netflix.nfgsdk.internal.graphql.data.values

import com.apollographql.apollo.api.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceLocale

data class CreateTokenData(
  val result: CreateTokenResult
) : Mutation.Data {
  val createGamingWebsocketAccessTokenNGP: CreateTokenResult get() = result
}

data class CreateTokenResult(
  val typename: String,
  val success: CreateTokenSuccess?,
  val failure: CreateTokenFailure?
) {
  val __typename: String get() = typename
  val onNGPCreateGamingWebSocketAccessTokenSuccess: CreateTokenSuccess? get() = success
  val onNGPCreateGamingWebSocketAccessTokenFailure: CreateTokenFailure? get() = failure
}

data class CreateTokenSuccess(
  val gamingWebSocketAccessToken: String,
  val nonceB64: String
) {
  val nonce: String get() = nonceB64
}

data class CreateTokenFailure(
  val reason: DeviceLocale
) {
  val code: DeviceLocale get() = reason
}
