/*
 * Writes the one variable of RefreshAccountQuery: profileIconSize, as the ProfileIconSize enum
 * value (SQUARE_320 and so on).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery

object RefreshAccountQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: RefreshAccountQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("profileIconSize")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileIconSize.value())
  }
}
