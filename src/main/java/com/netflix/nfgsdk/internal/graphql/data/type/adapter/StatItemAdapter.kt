/*
 * Writes a StatItem input object, emitting its base field through BaseObjectAdapter only when it
 * is set. Deserializing this type is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.StatItem

public object StatItemAdapter : Adapter<StatItem> {
  /**
   * Throws on every call, because values of this input type are only written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatItem =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatItem
  ) {
    // The adapter chain runs outside in: present() unwraps Optional.Present, nullable() writes a
    // JSON null for a null payload, and obj() wraps BaseObjectAdapter's output in braces.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseObjectAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
  }
}
