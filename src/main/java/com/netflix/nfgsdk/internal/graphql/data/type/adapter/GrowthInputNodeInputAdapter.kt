/*
 * Writes the GrowthInputNode input object: inputNode, inputUserJourneyNode and nodeType, each only
 * when Present. GrowthInputUserJourneyNode declares no field in this client, so a present one is
 * written as an empty object; the node type is written as its raw value. Reading one is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthInputNode

public object GrowthInputNodeInputAdapter : Adapter<GrowthInputNode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GrowthInputNode = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GrowthInputNode,
  ) {
    if (value.inputNode is Optional.Present) {
      writer.name("inputNode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.inputNode)
    }
    if (value.inputUserJourneyNode is Optional.Present) {
      writer.name("inputUserJourneyNode")
      writer.beginObject().endObject()
    }
    if (value.nodeType is Optional.Present) {
      writer.name("nodeType")
      val nodeType = value.nodeType.value
      if (nodeType == null) writer.nullValue() else writer.value(nodeType.rawValue())
    }
  }
}
