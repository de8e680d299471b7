/*
 * Serializes LoginInput as the fields of a GraphQL input object and cannot read one, because
 * fromJson always throws. toJson always writes userLoginId and password, and writes countryCode
 * only when it is set.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.`data`.type.LoginInput

public object LoginInputAdapter : Adapter<LoginInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoginInput,
  ) {
    // Only names and values are written here, with no beginObject or endObject, so the caller must
    // already have opened the enclosing object.
    writer.name("userLoginId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // Optional.Absent leaves the countryCode key out entirely, while Present(null) still writes
    // the key, with a JSON null value.
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}
