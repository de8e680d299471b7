/*
 * Reads and writes the reply of ReportPlayerMutation: the reportPlayer object (the aliased
 * submitGameModerationRequest field), whose GameModerationResponse fragment holds the nullable
 * isSuccess flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ReportPlayerMutation

object ReportPlayerAdapters {
  /**
   * Reads the single required reportPlayer object.
   */
  object DataAdapter : Adapter<ReportPlayerMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("reportPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportPlayerMutation.Data {
      var reportPlayer: ReportPlayerMutation.ReportPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Not buffered, because ReportPlayerAdapter reads its fields in one pass without
          // rewinding.
          0 -> reportPlayer = ReportPlayerAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent reportPlayer throws through missingField.
      return ReportPlayerMutation.Data(reportPlayer ?: missingField(reader, "reportPlayer"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportPlayerMutation.Data) {
      writer.name("reportPlayer")
      ReportPlayerAdapter.obj().toJson(writer, customScalarAdapters, value.reportPlayer)
    }
  }

  /**
   * The field's type is GameModerationResponse itself, so its fragment always applies.
   */
  object ReportPlayerAdapter : Adapter<ReportPlayerMutation.ReportPlayer> {
    /**
     * Index 0 is __typename and index 1 is isSuccess, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "isSuccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportPlayerMutation.ReportPlayer {
      var typename: String? = null
      var isSuccess: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // isSuccess may be null or absent, and either case leaves it null.
          1 -> isSuccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment object is always built, even when isSuccess is null, so
      // onGameModerationResponse is never null.
      return ReportPlayerMutation.ReportPlayer(
        typename ?: missingField(reader, "__typename"),
        ReportPlayerMutation.OnGameModerationResponse(isSuccess),
      )
    }

    /**
     * Writes both keys every time, with isSuccess taken from the fragment.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportPlayerMutation.ReportPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isSuccess")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.onGameModerationResponse.isSuccess)
    }
  }
}
