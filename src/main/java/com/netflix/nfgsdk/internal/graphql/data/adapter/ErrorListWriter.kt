/*
 * Writes the input variable of an AuthFailureError as a JSON array in which each element is an
 * object written by JSONException inside obj(). An empty input yields an empty array.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.JSONException

object ErrorListWriter {
    @JvmStatic
    fun write(writer: JsonWriter, e: AuthFailureError, adapters: CustomScalarAdapters) {
       writer.name("input")
        JSONException.obj().list().toJson(writer, adapters, e.input)
    }
}
