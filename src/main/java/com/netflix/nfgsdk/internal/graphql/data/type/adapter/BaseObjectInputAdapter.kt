/*
 * Writes a BaseObjectInput input object, emitting base through BaseObjectAdapter only when it is
 * set. Deserializing is refused.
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
import com.netflix.nfgsdk.internal.graphql.data.type.BaseObjectInput

public object BaseObjectInputAdapter : Adapter<BaseObjectInput> {
  /**
   * Throws on every call, since values of this input type are only written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseObjectInput =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BaseObjectInput
  ) {
    // present() strips the Optional wrapper, nullable() turns a null payload into a JSON null, and
    // obj() brackets the nested output. An Absent value writes no key.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseObjectAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
  }
}
