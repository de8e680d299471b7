/*
 * Writes the variables of PinotSectionEdgeByIdQuery: the entity page size and cursor, the section
 * version, the edge id and the two artwork parameter sets.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter

/**
 * Writes the six query variables as name/value pairs into a JSON object the caller has already
 * opened, since nothing here begins or ends an object; the fields go out in a fixed order, one
 * adapter call per value.
 */
object PinotSectionEdgeByIdQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: PinotSectionEdgeByIdQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("cols")
    IntAdapter.toJson(writer, customScalarAdapters, value.cols)
    writer.name("entityCursor")
    // A null cursor is written as an explicit JSON null rather than left out, and the same holds
    // for sectionVersion.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityCursor)
    writer.name("sectionVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionVersion)
    writer.name("sectionEdgeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.sectionEdgeId)
    writer.name("imageParamsForBoxart")
    // obj() brackets each set of image parameters in its own nested object.
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForBoxart)
    writer.name("imageParamsForAppIcon")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
  }
}
