/*
 * Reads the reply of SwitchProfileMutation: switchProfile, or null, whose __typename picks the
 * outcome; the fields of a SwitchProfileSuccess or a SwitchProfileError are read from the same
 * object, and the other outcome stays null. An error code outside the known ones reads as
 * UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.writeAny
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SwitchProfileMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileError
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileErrorCode
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileSuccess

object SwitchProfileMutation_ResponseAdapter {
  /**
   * Casts the receiver to a nullable map and looks up the name, so a null receiver yields null
   * instead of throwing.
   */
  private fun Any?.field(name: String): Any? = (this as Map<*, *>?)?.get(name)

  object SwitchProfile : Adapter<SwitchProfileMutation.SwitchProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitchProfileMutation.SwitchProfile {
      // The whole switchProfile object is first read into a map, and every field below is looked
      // up there.
      val map = SignupFlowStateImpl_ResponseAdapter.readRest(reader, customScalarAdapters)
      // A missing __typename raises missingField against the reader.
      val typename = map["__typename"] as String? ?: missingField(reader, "__typename")
      val success = if (typename == SwitchProfileSuccess.type.name) {
        // player is optional: an absent or null player gives null, and a player with no id gives
        // Player(null). gamerProfile and token are required; a missing object, or a missing id or
        // value, raises missingField named "gamerProfile" or "token".
        SwitchProfileMutation.OnSwitchProfileSuccess(
          player = map["player"]?.let { SwitchProfileMutation.Player(it.field("id") as String?) },
          gamerProfile = SwitchProfileMutation.GamerProfile(map["gamerProfile"].field("id") as String? ?: missingField(reader, "gamerProfile")),
          token = SwitchProfileMutation.Token(map["token"].field("value") as String? ?: missingField(reader, "token")),
        )
      } else null
      val error = if (typename == SwitchProfileError.type.name) {
        // code is required, and a missing one raises missingField before fromRawValue runs;
        // message may be absent, in which case it is null.
        SwitchProfileMutation.OnSwitchProfileError(
          code = SwitchProfileErrorCode.fromRawValue(map["code"] as String? ?: missingField(reader, "code")),
          message = map["message"] as String?,
        )
      } else null
      // A typename matching neither success nor error leaves both null and keeps only the
      // typename.
      return SwitchProfileMutation.SwitchProfile(typename, success, error)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SwitchProfileMutation.SwitchProfile) {
      // The typename is written directly with JsonWriter.value rather than through StringAdapter.
      writer.name("__typename").value(value.__typename)
      value.onSwitchProfileSuccess?.let {
        // writeAny writes each map as a JSON object and a null player as JSON null, mirroring the
        // map shape that fromJson reads.
        writer.name("player").writeAny(it.player?.let { player -> mapOf("id" to player.id) })
        writer.name("gamerProfile").writeAny(mapOf("id" to it.gamerProfile.id))
        writer.name("token").writeAny(mapOf("value" to it.token.value))
      }
      value.onSwitchProfileError?.let {
        // The code is written back as its rawValue.
        writer.name("code").value(it.code.rawValue)
        writer.name("message").writeAny(it.message)
      }
    }
  }

  /**
   * Root gets SwitchProfile wrapped in obj().nullable(), so a JSON null switchProfile reads as
   * Data holding null.
   */
  val Data: Adapter<SwitchProfileMutation.Data> = NgpAccountUpgradeMutation_ResponseAdapter.Root(
    "switchProfile", SwitchProfile.obj().nullable(), SwitchProfileMutation::Data, { it.switchProfile }
  )
}
