/*
 * The mutation that ends the current player's friendship with one player (RemoveFriendSelections
 * holds its selections). The outcome's __typename tells the success, which names the removed
 * player, from the friendship-not-found and remove-friend errors, which carry a description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.RemoveFriendSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Sends the player id nested as input.playerId, the shape of NGPFriendship_RemoveFriendInput, and
 * reads the reply with its own DataAdapter. That adapter reads __typename, playerId and
 * description flat from the one outcome object, then fills only the branch whose type name matches
 * exactly. An unrecognised type name leaves all three branches null. A missing __typename or a
 * missing ngpFriendship_removeFriend throws IllegalStateException. toJson writes the same flat
 * shape back, taking description from whichever error branch is set, so the output can be read
 * again by fromJson.
 */
data class NgpFriendshipRemoveFriendMutation(
  val playerId: String,
) : Mutation<NgpFriendshipRemoveFriendMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("input")
    writer.beginObject()
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, playerId)
    writer.endObject()
  }

  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
    .selections(RemoveFriendSelections.selections()).build()

  data class Data(
    val ngpFriendship_removeFriend: NgpFriendship_removeFriend,
  ) : Mutation.Data

  data class NgpFriendship_removeFriend(
    val __typename: String,
    val onNGPFriendship_RemoveFriendSuccess: OnNGPFriendship_RemoveFriendSuccess?,
    val onNGPFriendship_FriendshipNotFoundError: OnNGPFriendship_FriendshipNotFoundError?,
    val onNGPFriendship_RemoveFriendError: OnNGPFriendship_RemoveFriendError?,
  )

  data class OnNGPFriendship_RemoveFriendSuccess(val playerId: String?)

  data class OnNGPFriendship_FriendshipNotFoundError(val description: String?)

  data class OnNGPFriendship_RemoveFriendError(val description: String?)

  /** Reads the outcome's __typename and the one field of the branch that it names. */
  object DataAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var outcome: NgpFriendship_removeFriend? = null
      while (true) {
        when (reader.selectName(listOf("ngpFriendship_removeFriend"))) {
          0 -> {
            reader.beginObject()
            var typename: String? = null
            var playerId: String? = null
            var description: String? = null
            while (true) {
              when (reader.selectName(listOf("__typename", "playerId", "description"))) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> playerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            reader.endObject()
            check(typename != null) { "__typename was not found" }
            outcome = NgpFriendship_removeFriend(
              typename,
              if (typename == "NGPFriendship_RemoveFriendSuccess") OnNGPFriendship_RemoveFriendSuccess(playerId) else null,
              if (typename == "NGPFriendship_FriendshipNotFoundError") OnNGPFriendship_FriendshipNotFoundError(description) else null,
              if (typename == "NGPFriendship_RemoveFriendError") OnNGPFriendship_RemoveFriendError(description) else null,
            )
          }
          else -> break
        }
      }
      return Data(outcome ?: throw IllegalStateException("ngpFriendship_removeFriend was not found"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      val outcome = value.ngpFriendship_removeFriend
      writer.name("ngpFriendship_removeFriend")
      writer.beginObject()
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, outcome.__typename)
      outcome.onNGPFriendship_RemoveFriendSuccess?.let {
        writer.name("playerId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.playerId)
      }
      (outcome.onNGPFriendship_FriendshipNotFoundError?.description ?: outcome.onNGPFriendship_RemoveFriendError?.description)?.let {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it)
      }
      writer.endObject()
    }
  }

  companion object {
    const val OPERATION_ID: String = "7507e40f24036c189418ddadd71b09b77b02b8934b4f234174ef504304e88b82"

    val OPERATION_DOCUMENT: String
      get() = "mutation NgpFriendshipRemoveFriend(${'$'}input: NGPFriendship_RemoveFriendInput!) { ngpFriendship_removeFriend(input: ${'$'}input) { __typename ... on NGPFriendship_RemoveFriendSuccess { playerId } ... on NGPFriendship_FriendshipNotFoundError { description } ... on NGPFriendship_RemoveFriendError { description } } }"

    const val OPERATION_NAME: String = "NgpFriendshipRemoveFriend"
  }
}
