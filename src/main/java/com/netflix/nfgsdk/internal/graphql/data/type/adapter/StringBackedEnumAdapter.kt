/*
 * Reads and writes StringBackedEnum as one JSON string: rawValue on output, fromRawValue on input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.StringBackedEnum

public object StringBackedEnumAdapter : Adapter<StringBackedEnum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringBackedEnum {
    // The !! rejects a null from nextString() with a NullPointerException, so a null token cannot
    // become a StringBackedEnum here.
    return StringBackedEnum.fromRawValue(reader.nextString()!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StringBackedEnum
  ) {
    // Emits just the value token, with no key or enclosing object.
    writer.value(value.rawValue)
  }
}
