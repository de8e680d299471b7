/*
 * Converts the value fragment to and from JSON by reading "__typename" and "value" through their
 * position in fieldNames and writing them back in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class ValueFragmentAdapters {
  object ValueFragmentAdapter : Adapter<ValueFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValueFragment {
      var typename_: String? = null
      var value: String? = null
      while(true) {
        // Index 0 is "__typename" and 1 is "value", and any other result from selectName ends the
        // loop.
        when(reader.selectName(fieldNames)) {
          0 -> typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "__typename" makes the non-null assertion throw, while "value" may be absent or
      // null and stays null.
      return ValueFragment(
        typename = typename_!!,
        value = value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        ValueFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    private val fieldNames = listOf("__typename",
    "value")
  }
}
