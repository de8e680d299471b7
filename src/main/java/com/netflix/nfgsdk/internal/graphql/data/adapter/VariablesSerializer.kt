/*
 * Writes the variables of the NgpCheckAccess mutation (data.SystemMetrics): ngpToken,
 * gamerAccessToken and gameplaySessionId, each a nullable string written as JSON null when absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics

object VariablesSerializer {
  fun serializeVariables(writer: JsonWriter, value: SystemMetrics, customScalarAdapters: CustomScalarAdapters) {
    writer.name("ngpToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    writer.name("gamerAccessToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamerAccessToken)
    writer.name("gameplaySessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameplaySessionId)
  }
}
