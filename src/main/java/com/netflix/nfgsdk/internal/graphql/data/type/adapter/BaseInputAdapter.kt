/*
 * Writes PinotCapabilitiesEntityTreatmentBaseInput (held as EntityTreatmentBaseInput), the base of
 * every entity treatment's capabilities input: its canHandleEntityKinds list, only when Present,
 * each kind as its raw value. Reading one is refused, because the type is only sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.EntityTreatmentBaseInput

public object BaseInputAdapter : Adapter<EntityTreatmentBaseInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EntityTreatmentBaseInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EntityTreatmentBaseInput,
  ) {
    if (value.canHandleEntityKinds is Optional.Present) {
      writer.name("canHandleEntityKinds")
      writer.beginArray()
      value.canHandleEntityKinds.value.forEach { writer.value(it.rawValue) }
      writer.endArray()
    }
  }
}

// Other names under which the input adapters beside this one write that base.
typealias BaseObjectAdapter = BaseInputAdapter
typealias SysconfBaseAdapter = BaseInputAdapter
