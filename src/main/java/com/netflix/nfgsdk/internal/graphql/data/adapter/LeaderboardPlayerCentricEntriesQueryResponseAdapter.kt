/*
 * Converts the LeaderboardPlayerCentricEntriesQuery response between JSON and its Kotlin model,
 * with one nested adapter object for each level of the response. Reading goes Data, then
 * NgpLeaderboard, then OnNGPLeaderboard, then PlayerCentricEntries, which hands the fragment
 * fields to the shared LeaderboardEntries adapter. Writing walks the same chain in the same order.
 * Two levels read __typename first, rewind, and then parse a type-conditioned part of that same
 * object. That part is filled only when the type name matches, so both onNGPLeaderboard and
 * leaderboardEntries may be null. Each rewind depends on the parent wrapping the child adapter in
 * obj(true), which buffers the nested object.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCentricEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

class LeaderboardPlayerCentricEntriesQueryResponseAdapter {

  /**
   * Reads and writes the top-level data object; its single "ngpLeaderboard" field is handled by
   * NgpLeaderboardAdapter.
   */
  object DataAdapter : Adapter<LeaderboardPlayerCentricEntriesQuery.Data> {

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):
      LeaderboardPlayerCentricEntriesQuery.Data {
        // Stays null when the key is missing or holds JSON null.
        var _ngpLeaderboard: LeaderboardPlayerCentricEntriesQuery.NgpLeaderboard? = null
        while (true) {
          // Index 0 matches "ngpLeaderboard"; any other result from selectName ends the loop.
          when (reader.selectName(NAMES)) {
            0 -> _ngpLeaderboard = com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPlayerCentricEntriesQueryResponseAdapter.NgpLeaderboardAdapter
            .obj(true)
            .nullable()
            .fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return LeaderboardPlayerCentricEntriesQuery.Data(ngpLeaderboard = _ngpLeaderboard)
      }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPlayerCentricEntriesQuery.Data
    ) {
        // The key is always written; a null leaderboard becomes a JSON null through nullable().
        writer.name("ngpLeaderboard")
        NgpLeaderboardAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpLeaderboard)
      }

    private val NAMES: List<String> = listOf(
      "ngpLeaderboard"
    )
  }

  /**
   * Reads __typename first so that it can decide whether the NGPLeaderboard fields apply to this
   * object.
   */
  object NgpLeaderboardAdapter : Adapter<LeaderboardPlayerCentricEntriesQuery.NgpLeaderboard> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):
      LeaderboardPlayerCentricEntriesQuery.NgpLeaderboard {
        var _typename: kotlin.String? = null
        var _onNGPLeaderboard: LeaderboardPlayerCentricEntriesQuery.OnNGPLeaderboard? = null
        while (true) {
          when (reader.selectName(NAMES)) {
            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // An object without __typename fails here with IllegalStateException.
        check(_typename != null) {
          "__typename was not found"
        }
        // The inline fragment is read from the same object, so start over from its beginning.
        reader.rewind()
        // For example, a __typename of "NGPLeaderboard" parses name and playerCentricEntries,
        // while any other value leaves onNGPLeaderboard null.
        if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), _typename)) {
          _onNGPLeaderboard =
            com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPlayerCentricEntriesQueryResponseAdapter.OnNGPLeaderboardAdapter.fromJson(reader,
            customScalarAdapters)
        }
        return LeaderboardPlayerCentricEntriesQuery.NgpLeaderboard(
          typename = _typename,
          onNGPLeaderboard = _onNGPLeaderboard
        )
      }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPlayerCentricEntriesQuery.NgpLeaderboard
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields go into the same JSON object after __typename, so a null fragment
        // yields an object holding only __typename.
        value.onNGPLeaderboard?.let { onNGPLeaderboard
          ->
          com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPlayerCentricEntriesQueryResponseAdapter.OnNGPLeaderboardAdapter.toJson(writer,
            customScalarAdapters, onNGPLeaderboard)
        }
      }

    private val NAMES: List<kotlin.String> = listOf(
      "__typename"
    )
  }

  /**
   * Reads the NGPLeaderboard-specific fields from the rewound reader; __typename is not in NAMES
   * and is passed over.
   */
  object OnNGPLeaderboardAdapter : Adapter<LeaderboardPlayerCentricEntriesQuery.OnNGPLeaderboard> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):
      LeaderboardPlayerCentricEntriesQuery.OnNGPLeaderboard {
        var _name: String? = null
        var _playerCentricEntries: LeaderboardPlayerCentricEntriesQuery.PlayerCentricEntries? = null
        while (true) {
          when (reader.selectName(NAMES)) {
            0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
            // obj(true) gives PlayerCentricEntriesAdapter a buffered object, which it needs for
            // its own rewind.
            1 -> _playerCentricEntries =
              PlayerCentricEntriesAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }

        // A missing "name" throws NullPointerException at the !! check, while playerCentricEntries
        // may be null.
        return LeaderboardPlayerCentricEntriesQuery.OnNGPLeaderboard(
          name = _name!!,
          playerCentricEntries = _playerCentricEntries
        )
      }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPlayerCentricEntriesQuery.OnNGPLeaderboard
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // Written with its key even when null, so the key is always present on output.
        writer.name("playerCentricEntries")
        PlayerCentricEntriesAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.playerCentricEntries)
      }

    /**
     * Index 0 in fromJson means "name" and index 1 means "playerCentricEntries", so the order of
     * this list must match the when branches.
     */
    private val NAMES: List<String> = listOf(
      "name",
      "playerCentricEntries"
    )
  }

  /**
   * Reads __typename, then reads the LeaderboardEntries fragment only when the type condition
   * holds. This differs from MoreEntries in the other adapter file, which always reads that
   * fragment.
   */
  object PlayerCentricEntriesAdapter : Adapter<LeaderboardPlayerCentricEntriesQuery.PlayerCentricEntries> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ):
      LeaderboardPlayerCentricEntriesQuery.PlayerCentricEntries {
        var _typename: String? = null
        // Stays null unless the type check below passes.
        var _leaderboardEntries: LeaderboardEntries? = null
        while (true) {
          when (reader.selectName(NAMES)) {
            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // A missing __typename fails with IllegalStateException before the fragment is considered.
        check(_typename != null) {
          "__typename was not found"
        }
        // The fragment is read from the same object, so start over from its beginning.
        reader.rewind()
        // With __typename "NGPLeaderboard_EntriesConnection" the fragment is parsed; with any
        // other name leaderboardEntries stays null.
        if (possibleTypes("NGPLeaderboard_EntriesConnection").evaluate(customScalarAdapters.variables(), _typename)) {
          _leaderboardEntries =
            com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesResponseAdapter.LeaderboardEntriesAdapter.fromJson(reader,
            customScalarAdapters)
        }
        return LeaderboardPlayerCentricEntriesQuery.PlayerCentricEntries(
          typename = _typename,
          leaderboardEntries = _leaderboardEntries
        )
      }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPlayerCentricEntriesQuery.PlayerCentricEntries
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment fields are written only when present, and they are written inline after
        // __typename.
        value.leaderboardEntries?.let { leaderboardEntries
          ->
          com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesResponseAdapter.LeaderboardEntriesAdapter.toJson(writer,
              customScalarAdapters, leaderboardEntries)
        }
      }

    /**
     * Only __typename is read in the first pass; all other fields are left for the fragment
     * adapter after the rewind.
     */
    private val NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
