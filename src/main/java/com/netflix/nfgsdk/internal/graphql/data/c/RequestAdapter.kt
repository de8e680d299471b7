/*
 * Serializes the leaderboard query's variables into the request JSON: the leaderboard name plus
 * the optional first and after values.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery

// Writes the operation's variables; they are never read back.
object RequestAdapter : Adapter<LeaderboardQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery {
    // Parsing is unsupported and always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardQuery) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.leaderboardName)
    writer.name("first")
    // first is an optional Int and after an optional String; each is written as JSON null when
    // absent, not left out.
    NullableIntAdapter.toJson(writer, customScalarAdapters, `value`.first)
    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.after)
  }
}
