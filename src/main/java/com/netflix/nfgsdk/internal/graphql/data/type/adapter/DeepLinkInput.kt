/*
 * Writes PinotCapabilitiesSectionTreatmentBaseInput (held as SectionTreatmentBaseInput), the base
 * of every section treatment's capabilities input: capabilitiesByEntityTreatment and
 * maxTotalEntities, each only when Present. PinotCapabilitiesByEntityTreatmentInput declares no
 * field in this client, so a present one is written as an empty object. Reading one is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.SectionTreatmentBaseInput

public object DeepLinkInput : Adapter<SectionTreatmentBaseInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionTreatmentBaseInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionTreatmentBaseInput,
  ) {
    if (value.capabilitiesByEntityTreatment is Optional.Present) {
      writer.name("capabilitiesByEntityTreatment")
      if (value.capabilitiesByEntityTreatment.value == null) writer.nullValue()
      else writer.beginObject().endObject()
    }
    if (value.maxTotalEntities is Optional.Present) {
      writer.name("maxTotalEntities")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxTotalEntities)
    }
  }
}
