/*
 * Reads and writes TokenScope as its raw string: fromJson passes the read string (a null one
 * throws at the !!) to safeValueOf, and toJson writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope

public object TokenScope_ResponseAdapter : Adapter<TokenScope> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenScope =
    TokenScope.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TokenScope,
  ) {
    // Writes the raw string that fromJson reads back.
    writer.value(value.rawValue)
  }
}
