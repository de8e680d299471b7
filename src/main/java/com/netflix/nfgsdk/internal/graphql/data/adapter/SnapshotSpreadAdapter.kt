/*
 * Reads an object of the progress-slot operations that holds its __typename and spreads a fragment
 * (snapshot or snapshotLite) beside it: __typename first, then the fragment's fields from the same
 * object, which is read buffered (obj(true)) so it can be rewound.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

class SnapshotSpreadAdapter<T, F>(
    private val fragment: Adapter<F>,
    private val make: (typename: String, fragment: F) -> T,
    private val typename: (T) -> String,
    private val fragmentOf: (T) -> F,
) : Adapter<T> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (name == null) missingField(reader, "__typename")
        reader.rewind()
        return make(name, fragment.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, typename(value))
        fragment.toJson(writer, customScalarAdapters, fragmentOf(value))
    }

    private companion object {
        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
