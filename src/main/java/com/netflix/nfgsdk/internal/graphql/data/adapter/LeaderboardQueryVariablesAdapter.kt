/*
 * Serializes a leaderboard query's variables as JSON name/value pairs and rejects parsing them.
 * Each variable is written as its name and then its value through a scalar adapter.
 * leaderboardName must be present, while last and before go through nullable adapters, so a
 * missing value is written as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery

// Writes the query's variables; they are never read back from a response.
object LeaderboardQueryVariablesAdapter : Adapter<LeaderboardQuery> {
  /**
   * Any attempt to parse this type throws, whatever the reader holds.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * No object is opened or closed here, so the writer must already be inside an object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("last")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
  }
}
