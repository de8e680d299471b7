/*
 * Writes the variables of ReportPlayerMutation: the single $input object, a
 * SubmitGameModerationInput, with each field that is present (a present null is written as null,
 * an absent field is left out).
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ReportPlayerMutation

object InputVariablesWriter {
  /**
   * Expects an open variables object and writes $input as a nested object, field by field.
   */
  fun writeVariables(writer: JsonWriter, value: ReportPlayerMutation, customScalarAdapters: CustomScalarAdapters) {
    val input = value.input
    writer.name("input")
    // Each helper call writes its key only when the value is Optional.Present. For example, Absent
    // leaves reason out, while Present(null) writes "reason": null.
    writer.beginObject()
    writer.string("gameId", input.gameId, customScalarAdapters)
    writer.string("playerProfileId", input.playerProfileId, customScalarAdapters)
    writer.string("playerUCID", input.playerUCID, customScalarAdapters)
    writer.string("gameHandle", input.gameHandle, customScalarAdapters)
    writer.string("gameName", input.gameName, customScalarAdapters)
    writer.string("reason", input.reason, customScalarAdapters)
    // The two boolean flags follow the same present/absent rule through flag.
    writer.flag("isInappropriateBehavior", input.isInappropriateBehavior, customScalarAdapters)
    writer.flag("isInappropriateGameHandle", input.isInappropriateGameHandle, customScalarAdapters)
    writer.endObject()
  }

  /**
   * Absent skips both the name and the value, so no dangling key is left in the object.
   */
  private fun JsonWriter.string(name: String, value: Optional<String?>, adapters: CustomScalarAdapters) {
    if (value is Optional.Present) {
      name(name)
      NullableStringAdapter.toJson(this, adapters, value.value)
    }
  }

  /**
   * Same as string, but writes a nullable boolean.
   */
  private fun JsonWriter.flag(name: String, value: Optional<Boolean?>, adapters: CustomScalarAdapters) {
    if (value is Optional.Present) {
      name(name)
      NullableBooleanAdapter.toJson(this, adapters, value.value)
    }
  }
}
