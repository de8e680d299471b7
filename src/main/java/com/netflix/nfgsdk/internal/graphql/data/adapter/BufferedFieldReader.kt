/*
 * Reads one nullable string field of a buffered object (a union member picked by its __typename)
 * from the object's start; the hand-written response adapters share it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader

internal fun readBufferedString(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, name: String): String? {
    reader.rewind()
    var value: String? = null
    while (true) {
        when (reader.selectName(listOf(name))) {
            0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
    }
    return value
}
