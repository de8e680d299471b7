/*
 * Mutation that asks for a gaming websocket access token (ngpCreateGamingWebSocketAccessToken).
 * Its selections and reply adapters are CreateGamingWebSocketAccessTokenSelections and
 * CreateGamingWebSocketAccessTokenAdapters; the document is the one those selections describe.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateGamingWebSocketAccessTokenAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.CreateGamingWebSocketAccessTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.values.CreateTokenData

/**
 * Sends one string variable, mslMasterTokenCbor, and asks ngpCreateGamingWebSocketAccessToken for
 * a union told apart by __typename: the success brings gamingWebSocketAccessToken and nonceB64,
 * and the failure brings a reason. serializeVariables writes only that variable's name and value.
 * The reply is read by CreateTokenAdapter into CreateTokenData. obj() makes that adapter read a
 * JSON object. rootField gives the runtime the same selections as
 * CreateGamingWebSocketAccessTokenSelections. Unlike the name, id() returns a fixed 64-character
 * hex string, so any change to the document text has to be matched by a new id.
 */
data class CreateGamingWebsocketAccessTokenMutation(
  val mslMasterTokenCbor: String
) : Mutation<CreateTokenData> {
  override fun adapter(): Adapter<CreateTokenData> = CreateGamingWebSocketAccessTokenAdapters.CreateTokenAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(CreateGamingWebSocketAccessTokenSelections.createGamingWebSocketAccessTokenSelections).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    writer.name("mslMasterTokenCbor")
    StringAdapter.toJson(writer, customScalarAdapters, mslMasterTokenCbor)
  }

  override fun document(): String =
      "mutation CreateGamingWebsocketAccessToken(${'$'}mslMasterTokenCbor: String!) { ngpCreateGamingWebSocketAccessToken(mslMasterTokenCbor: ${'$'}mslMasterTokenCbor) { __typename ... on NGPCreateGamingWebSocketAccessTokenSuccess { gamingWebSocketAccessToken nonceB64 } ... on NGPCreateGamingWebSocketAccessTokenFailure { reason } } }"

  override fun id(): String = "d4db51d7b6742254893043a6de4d9cff1b3f570d81ca3439fba43285e5c4aeb5"

  override fun name(): String = "CreateGamingWebsocketAccessToken"
}
