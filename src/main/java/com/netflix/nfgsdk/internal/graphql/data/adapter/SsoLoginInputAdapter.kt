/*
 * Serializes an SsoLoginInput into the JSON object sent as a GraphQL request variable and refuses
 * to read one back. toJson writes the four fields inside an object opened by its caller and always
 * emits every name, so a null supportedLanguages or locale appears as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SsoLoginInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AvatarDimensionInputAdapter

// Input-only adapter: the value is only ever written as a request variable.
object SsoLoginInputAdapter : Adapter<SsoLoginInput> {
  /**
   * Any attempt to parse this type from a response throws IllegalStateException at once, without
   * consuming anything from the reader.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLoginInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SsoLoginInput) {
    writer.name("ssoToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    writer.name("avatarDimension")
    // avatarDimension is not wrapped in nullable(), so it is always written as an object, unlike
    // the last two fields.
    AvatarDimensionInputAdapter.obj().toJson(writer, customScalarAdapters, value.avatarDimension)
    writer.name("supportedLanguages")
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.supportedLanguages)
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
