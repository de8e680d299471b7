/*
 * Writes a LoginCredentials input object (userLoginId, password, and countryCode when it is set)
 * into an already open JSON object. Reading one back is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials

public object LoginCredentialsInputAdapter : Adapter<LoginCredentials> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginCredentials =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginCredentials
  ) {
    writer.name("userLoginId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // countryCode is the Apollo 3 Optional that LoginCredentials declares.
    val countryCode = value.countryCode
    if (countryCode is Optional.Present) {
      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, countryCode.value)
    }
  }
}
