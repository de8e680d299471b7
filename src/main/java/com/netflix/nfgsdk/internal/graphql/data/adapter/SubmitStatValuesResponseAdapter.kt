/*
 * Parses and writes the response of a stat-value submission: a required list of stats, each
 * holding its __typename plus the StatFields fragment. StatValuesAdapter reads the list and passes
 * each element to StatAdapter through obj(true). That buffering lets StatAdapter read __typename,
 * rewind, and hand the same object to StatFieldsAdapter. Unlike the leaderboard adapters, the
 * fragment is parsed for every typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatValuesOperation.Stat
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatValuesOperation.StatValues
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatFieldsResponseAdapter.StatFieldsAdapter

class SubmitStatValuesResponseAdapter {
  object StatValuesAdapter : Adapter<StatValues> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        StatValues {
      var values: List<Stat>? = null
      loop@ while (true) {
        when(reader.selectName(fieldNames)) {
          // There is no nullable() wrapper, so the list is expected to be present and non-null,
          // though it may be empty.
          0 -> values =
              StatAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without ngpStat_submitStatValues throws NullPointerException through !!.
      return StatValues(
        values = values!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatValues,
    ) {
      writer.name("ngpStat_submitStatValues")
      StatAdapter.obj(true).list().toJson(writer, customScalarAdapters,
          value.values)
    }

    private val fieldNames = listOf<String>(
        "ngpStat_submitStatValues"
    )
  }

  object StatAdapter : Adapter<Stat> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Stat {
      var typename: String? = null
      loop@ while (true) {
        when(reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A stat without __typename throws IllegalStateException before any fragment parsing.
      typename ?: throw IllegalStateException("__typename was not found")
      // Rewinds so StatFieldsAdapter reads the buffered element from its first field.
      reader.rewind()
      // There is no possibleTypes check here, so the fragment is parsed whatever the typename.
      val fragment = StatFieldsAdapter.fromJson(reader, customScalarAdapters)
      return Stat(
          typename,
        fragment,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: Stat) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Fragment fields are written into the same object after __typename.
      StatFieldsAdapter.toJson(writer, customScalarAdapters, value.fragment)
    }

    private val fieldNames = listOf<String>(
        "__typename"
    )
  }
}
