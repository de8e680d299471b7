/*
 * Writes the variables of the NgpCheckAccess mutation (data.SystemMetrics): ngpToken,
 * gamerAccessToken and gameplaySessionId, each a nullable string written as JSON null when absent;
 * and those of PinotGameDetailPageQuery: the game id and its four artwork parameter sets.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter

object VariablesSerializer {
  /**
   * Each token is always written, as JSON null when absent, so the server sees all three keys.
   */
  fun serializeVariables(writer: JsonWriter, value: SystemMetrics, customScalarAdapters: CustomScalarAdapters) {
    writer.name("ngpToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    writer.name("gamerAccessToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamerAccessToken)
    writer.name("gameplaySessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameplaySessionId)
  }

  /**
   * Expects an open object; writes gameId as an int and then four image parameter objects.
   */
  fun writeVariables(writer: JsonWriter, value: PinotGameDetailPageQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    // Pairs of variable name and value, written in this order, so each key is written once.
    listOf(
      "imageParamsForGamesIcon" to value.imageParamsForGamesIcon,
      "imageParamsForGamesBillboardBackground" to value.imageParamsForGamesBillboardBackground,
      "imageParamsForLandscapeGamesBillboardBackground" to value.imageParamsForLandscapeGamesBillboardBackground,
      "imageParamsForGamesTrailerStillImage" to value.imageParamsForGamesTrailerStillImage,
    ).forEach { (name, params) ->
      writer.name(name)
      // obj() wraps the input adapter to write each parameter set as a JSON object; these values
      // are not nullable here.
      ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, params)
    }
  }
}
