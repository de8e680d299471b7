/*
 * Serializes the variables of SectionPageOperation as name/value pairs into an object the caller
 * has already opened, in a fixed key order. Every key is always written, so nullable values are
 * sent as explicit JSON nulls rather than left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery as SectionPageOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SectionOptionsInputAdapter

object SectionPageOperationVariablesAdapter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: SectionPageOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("options")
    // options is optional; a null value is written as JSON null, and an object is delegated to
    // SectionOptionsInputAdapter.
    SectionOptionsInputAdapter.obj().nullable()
        .toJson(writer, customScalarAdapters, value.options)
    writer.name("rows")
    // rows and cols are non-null Ints and are written as plain numbers.
    IntAdapter.toJson(writer, customScalarAdapters, value.rows)
    writer.name("cols")
    IntAdapter.toJson(writer, customScalarAdapters, value.cols)
    writer.name("rowCursor")
    // The two cursors and two version strings may be null and are then sent as JSON null under
    // their keys.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.rowCursor)
    writer.name("entityCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityCursor)
    writer.name("pageVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageVersion)
    writer.name("sectionVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionVersion)
    writer.name("imageParamsForBoxart")
    // Both image parameter objects are required and have no nullable wrapper, unlike options.
    ImageParamsInputAdapter.obj()
        .toJson(writer, customScalarAdapters, value.imageParamsForBoxart)
    writer.name("imageParamsForAppIcon")
    ImageParamsInputAdapter.obj()
        .toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
  }
}
