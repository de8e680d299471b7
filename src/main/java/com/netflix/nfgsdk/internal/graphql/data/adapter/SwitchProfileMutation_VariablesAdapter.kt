/*
 * Writes the variables of SwitchProfileMutation: the profile id, the access token and the
 * game-play session id (null when there is none).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SwitchProfileMutation

object SwitchProfileMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: SwitchProfileMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("profileId")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    writer.name("accessToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
    writer.name("sessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
  }
}
