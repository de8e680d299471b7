/*
 * Writes a Sysconf as GraphQL input JSON by emitting its two optional fields, base and
 * capabilitiesByButton, in that order. Each goes through its own adapter wrapped by obj, nullable
 * and present, and fields left Absent produce no key.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Sysconf

/** 
 * Writes only the fields that are present; reading this input type is not supported.
 */
public object SysconfAdapter : Adapter<Sysconf> {
  /**
   * Any read attempt throws IllegalStateException without touching the reader.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Sysconf {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Sysconf,
  ) {
    value.base.let {
      if (it is Optional.Present) {
        writer.name("base")
        SysconfBaseAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    // This field is independent of base: either key, both or neither may appear, for example only
    // capabilitiesByButton when base is Absent.
    value.capabilitiesByButton.let {
      if (it is Optional.Present) {
        writer.name("capabilitiesByButton")
        CapabilitiesByButtonAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
  }
}
