/*
 * Reads and writes the leaderboard query response: a wrapper holding an optional leaderboard,
 * which holds a name and an optional current-player entry whose fields come from the EntryFields
 * fragment. Leaderboard and Entry are polymorphic. Their adapters first scan the object for
 * __typename, rewind the reader, and parse the type-specific fields only when the typename
 * matches. The rewind works because each is wrapped with obj(true), which buffers the whole object
 * before it is read. When writing, the type-specific fields go into the same JSON object right
 * after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.Entry
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.LeaderboardData
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.LeaderboardWrapper
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntryFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntryFieldsResponseAdapter.EntryFieldsAdapter

class LeaderboardResponseAdapter {
  object LeaderboardWrapperAdapter : Adapter<LeaderboardWrapper> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        LeaderboardWrapper {
      var leaderboard: Leaderboard? = null
      loop@ while (true) {
        when(reader.selectName(fieldNames)) {
          // obj(true) buffers the leaderboard object so LeaderboardAdapter can rewind it;
          // nullable() maps JSON null to a null leaderboard.
          0 -> leaderboard =
              LeaderboardAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return LeaderboardWrapper(
        leaderboard = leaderboard,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardWrapper,
    ) {
      // The JSON key is ngpLeaderboard, while the Kotlin property is leaderboard.
      writer.name("ngpLeaderboard")
      LeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.leaderboard)
    }

    private val fieldNames = listOf<String>(
        "ngpLeaderboard"
    )
  }

  object LeaderboardAdapter : Adapter<Leaderboard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        Leaderboard {
      // First pass: only __typename is picked out, and the rest of the object is read in the
      // second pass after the rewind.
      var typename: String? = null
      loop@ while (true) {
        when(reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A leaderboard object without __typename cannot be typed, so parsing fails with
      // IllegalStateException instead of returning partial data.
      typename ?: throw IllegalStateException("__typename was not found")
      var leaderboard: LeaderboardData? = null
      // Resets the reader to the start of the buffered object so LeaderboardDataAdapter sees name
      // and currentPlayerEntry from the beginning.
      reader.rewind()
      // This is true only when typename is NGPLeaderboard; for any other typename leaderboard
      // stays null, e.g. {"__typename":"Other","name":"x"} gives Leaderboard("Other", null).
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(),
          typename)) {
        leaderboard = LeaderboardDataAdapter.fromJson(reader, customScalarAdapters)
      }
      return Leaderboard(
          typename,
        leaderboard,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: Leaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Writes name and currentPlayerEntry into the same object after __typename; nothing more is
      // written when the data is null.
      if (value.leaderboard != null ) LeaderboardDataAdapter.toJson(writer, customScalarAdapters,
          value.leaderboard)
    }

    private val fieldNames = listOf<String>(
        "__typename"
    )
  }

  object LeaderboardDataAdapter : Adapter<LeaderboardData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        LeaderboardData {
      var name: String? = null
      var currentPlayerEntry: Entry? = null
      loop@ while (true) {
        when(reader.selectName(fieldNames)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> currentPlayerEntry =
              EntryAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // name is required, so an absent name throws NullPointerException through !!;
      // currentPlayerEntry may be absent or null.
      return LeaderboardData(
        name = name!!,
        currentPlayerEntry = currentPlayerEntry,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardData,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentPlayerEntry")
      // The entry is buffered as well, because EntryAdapter rewinds it during reading.
      EntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.currentPlayerEntry)
    }

    private val fieldNames = listOf<String>(
        "name",
        "currentPlayerEntry"
    )
  }

  object EntryAdapter : Adapter<Entry> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Entry {
      var typename: String? = null
      loop@ while (true) {
        when(reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Uses the same two-pass scheme as LeaderboardAdapter, so an entry without __typename
      // throws.
      typename ?: throw IllegalStateException("__typename was not found")
      var fields: EntryFields? = null
      reader.rewind()
      // Entry fields are parsed only when typename is NGPLeaderboard_Entry; otherwise fields stays
      // null.
      if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.variables(),
          typename)) {
        fields = EntryFieldsAdapter.fromJson(reader, customScalarAdapters)
      }
      return Entry(
          typename,
        fields,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Entry,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Fragment fields are written flat into the entry object after __typename.
      if (value.fields != null ) EntryFieldsAdapter.toJson(writer, customScalarAdapters,
          value.fields)
    }

    private val fieldNames = listOf<String>(
        "__typename"
    )
  }
}
