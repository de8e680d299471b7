/*
 * Writes the operation's input variable as a JSON array of objects into a variables object that
 * the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputItemAdapter

object SetInput {
    @JvmStatic
    fun writeInput(writer: JsonWriter, value: InputOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // list() is not wrapped in nullable here, so input is always written as an array, with
        // each element passed through InputItemAdapter.
        InputItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
    }
}
