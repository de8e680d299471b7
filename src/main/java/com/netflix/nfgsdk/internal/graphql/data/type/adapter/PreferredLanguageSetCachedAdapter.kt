/*
 * Converts PreferredLanguageSetCached to and from a bare JSON string. Reading maps the string
 * through fromRawValue, and writing emits the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetCached

public object PreferredLanguageSetCachedAdapter : Adapter<PreferredLanguageSetCached> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguageSetCached {
    // nextString() is typed nullable, and the !! turns a null result into a NullPointerException,
    // so fromRawValue never receives null.
    return PreferredLanguageSetCached.fromValue(reader.nextString()!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PreferredLanguageSetCached
  ) {
    // Emits only the string, with no key or object around it; the caller writes any field name
    // first.
    writer.value(value.rawValue)
  }
}
