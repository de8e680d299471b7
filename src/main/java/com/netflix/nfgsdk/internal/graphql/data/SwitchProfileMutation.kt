/*
 * The profile switch mutation (SwitchProfile): switches the signed-in account to one profile with
 * the account's access token, in the current game-play session. The reply is either a
 * SwitchProfileSuccess, carrying the player, the gamer profile and its access token, or a
 * SwitchProfileError with a code and a message; __typename tells them apart, and the fragment of
 * the other outcome is null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SwitchProfileMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SwitchProfileMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileErrorCode

data class SwitchProfileMutation(
  val profileId: String,
  val accessToken: String,
  val sessionId: String?
) : Mutation<SwitchProfileMutation.Data> {
  override fun id(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    SwitchProfileMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = SwitchProfileMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).build()

  data class Data(
    val switchProfile: SwitchProfile?
  ) : Mutation.Data

  data class SwitchProfile(
    val __typename: String,
    val onSwitchProfileSuccess: OnSwitchProfileSuccess?,
    val onSwitchProfileError: OnSwitchProfileError?
  )

  data class OnSwitchProfileSuccess(
    val player: Player?,
    val gamerProfile: GamerProfile,
    val token: Token
  )

  data class Player(
    val id: String?
  )

  data class GamerProfile(
    val id: String
  )

  data class Token(
    val value: String
  )

  data class OnSwitchProfileError(
    val code: SwitchProfileErrorCode,
    val message: String?
  )

  companion object {
    const val OPERATION_NAME: String = "SwitchProfile"

    const val OPERATION_DOCUMENT: String =
      "mutation SwitchProfile(\$profileId: ID!, \$accessToken: String!, \$sessionId: String) { switchProfile(input: { profileId: \$profileId accessToken: \$accessToken sessionId: \$sessionId } ) { __typename ... on SwitchProfileSuccess { player { id } gamerProfile { id } token { value } } ... on SwitchProfileError { code message } } }"
  }
}
