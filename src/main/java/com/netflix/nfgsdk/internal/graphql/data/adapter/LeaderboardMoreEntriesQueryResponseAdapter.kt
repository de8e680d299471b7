/*
 * Converts the LeaderboardMoreEntriesQuery response between JSON and its Kotlin model, one adapter
 * object for each nesting level. Reading goes Data, then NgpLeaderboard, then OnNGPLeaderboard,
 * then MoreEntries, and ends in the shared LeaderboardEntries fragment adapter; writing follows
 * the same chain. The adapters whose objects carry fragments first read __typename and then rewind
 * the reader to read the fragment fields from that same JSON object. That rewind relies on the
 * parent wrapping the child adapter with obj(true), which hands it a buffered reader. The adapters
 * keep no state between calls other than their constant NAMES lists.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesQuery

class LeaderboardMoreEntriesQueryResponseAdapter {

  /**
   * Reads and writes the top-level data object, whose only field is the leaderboard.
   */
  object DataAdapter : Adapter<LeaderboardMoreEntriesQuery.Data> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):
      LeaderboardMoreEntriesQuery.Data {
      // Stays null when the key is absent or its JSON value is null, because nullable() maps JSON
      // null to Kotlin null.
      var _ngpLeaderboard: LeaderboardMoreEntriesQuery.NgpLeaderboard? = null
      while (true) {
        // Index 0 matches "ngpLeaderboard"; any other result from selectName ends the loop.
        when (reader.selectName(NAMES)) {
          0 -> _ngpLeaderboard = com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesQueryResponseAdapter.NgpLeaderboardAdapter
            .obj(true)
            .nullable()
            .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LeaderboardMoreEntriesQuery.Data(ngpLeaderboard = _ngpLeaderboard)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardMoreEntriesQuery.Data
    ) {
      // Writes the key even when the value is null, so the output always contains
      // "ngpLeaderboard", possibly with a null value.
      writer.name("ngpLeaderboard")
      NgpLeaderboardAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.ngpLeaderboard)
    }

    private val NAMES: List<String> = listOf(
      "ngpLeaderboard"
    )
  }

  object NgpLeaderboardAdapter : Adapter<LeaderboardMoreEntriesQuery.NgpLeaderboard> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):
      LeaderboardMoreEntriesQuery.NgpLeaderboard {
      var _typename: kotlin.String? = null
      var _onNGPLeaderboard: LeaderboardMoreEntriesQuery.OnNGPLeaderboard? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response object without __typename fails here with IllegalStateException, because the
      // type check below needs the name.
      check(_typename != null) {
        "__typename was not found"
      }
      // The inline fragment is read from the same object, so start over from its beginning.
      reader.rewind()
      // The fragment is parsed only when __typename is "NGPLeaderboard". For any other type name,
      // onNGPLeaderboard stays null and only the type name is kept.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), _typename)) {
        _onNGPLeaderboard =
          com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesQueryResponseAdapter.OnNGPLeaderboardAdapter.fromJson(reader,
          customScalarAdapters)
      }
      return LeaderboardMoreEntriesQuery.NgpLeaderboard(
        typename = _typename,
        onNGPLeaderboard = _onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardMoreEntriesQuery.NgpLeaderboard
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment fields are written into the same object right after __typename, with no key
      // of their own. This mirrors how fromJson read them from that object.
      value.onNGPLeaderboard?.let { onNGPLeaderboard
        ->
        com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesQueryResponseAdapter.OnNGPLeaderboardAdapter.toJson(writer,
          customScalarAdapters, onNGPLeaderboard)
      }
    }

    private val NAMES: List<kotlin.String> = listOf(
      "__typename"
    )
  }

  /**
   * Unlike the NgpLeaderboard adapter, this one checks no type condition, so the
   * LeaderboardEntries fragment is always read and is never null.
   */
  object MoreEntriesAdapter : Adapter<LeaderboardMoreEntriesQuery.MoreEntries> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):
      LeaderboardMoreEntriesQuery.MoreEntries {
      var _typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails with IllegalStateException before any fragment field is read.
      check(_typename != null) {
        "__typename was not found"
      }
      // The fragment is read from the same object, so start over from its beginning.
      reader.rewind()
      // Reads the fragment's fields from the rewound object. This works only because
      // OnNGPLeaderboardAdapter wraps this adapter with obj(true).
      val leaderboardEntries =
        com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesResponseAdapter.LeaderboardEntriesAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardMoreEntriesQuery.MoreEntries(
        typename = _typename!!,
        leaderboardEntries = leaderboardEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardMoreEntriesQuery.MoreEntries
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesResponseAdapter.LeaderboardEntriesAdapter.toJson(writer,
          customScalarAdapters, value.leaderboardEntries)
    }

    private val NAMES: List<kotlin.String> = listOf(
      "__typename"
    )
  }

  /**
   * Reads the fields that apply when the leaderboard's type is NGPLeaderboard. It is called on the
   * rewound reader, so __typename is passed over as an unlisted name.
   */
  object OnNGPLeaderboardAdapter : Adapter<LeaderboardMoreEntriesQuery.OnNGPLeaderboard> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):
      LeaderboardMoreEntriesQuery.OnNGPLeaderboard {
      var _name: String? = null
      var _moreEntries: LeaderboardMoreEntriesQuery.MoreEntries? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that MoreEntriesAdapter can rewind over it.
          1 -> _moreEntries = com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesQueryResponseAdapter.MoreEntriesAdapter
            .obj(true)
            .nullable()
            .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without "name" throws NullPointerException at the !! check; moreEntries may
      // stay null.
      return LeaderboardMoreEntriesQuery.OnNGPLeaderboard(
        name = _name!!,
        moreEntries = _moreEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardMoreEntriesQuery.OnNGPLeaderboard
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesQueryResponseAdapter.MoreEntriesAdapter
          .obj(true)
          .nullable()
          .toJson(writer,
        customScalarAdapters, value.moreEntries)
    }

    /**
     * The order matters: the indexes 0 and 1 in fromJson refer to positions in this list.
     */
    private val NAMES: List<String> = listOf(
      "name",
      "moreEntries"
    )
  }
}
