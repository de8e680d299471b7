/*
 * Reads and writes the enum PostLoginNavigation as its raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PostLoginNavigation

/**
 * Adapter for PostLoginNavigation used both to read and to write, always in its raw string form.
 */
public object PostLoginNavigationEnum_ResponseAdapter : Adapter<PostLoginNavigation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostLoginNavigation {
    // The !! turns a null string from the reader into a NullPointerException rather than a null
    // enum.
    val rawValue = reader.nextString()!!
    // Mapping the string to a constant is left wholly to safeValueOf.
    return PostLoginNavigation.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PostLoginNavigation,
  ) {
    // Writes rawValue as a JSON string, the form fromJson reads.
    writer.value(value.rawValue)
  }
}
