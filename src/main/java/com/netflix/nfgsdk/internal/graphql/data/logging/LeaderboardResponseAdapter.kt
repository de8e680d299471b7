/*
 * Converts the JSON response of the leaderboard query to and from its data classes, walking from
 * the root field down to the top entries. DataAdapter reads ngpLeaderboard and hands it to
 * NgpLeaderboardAdapter, which reads __typename, rewinds and, only when that type matches
 * NGPLeaderboard, re-reads the same object with OnNgpLeaderboardAdapter. That adapter passes
 * topEntries to TopEntriesAdapter, which rewinds again so the fragment adapter can read the
 * entries. The rewinds work because nested objects are read through obj(true), which buffers each
 * object so it can be read more than once, and writing emits __typename followed by the
 * conditional fields in the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.logging

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/** Response adapters for the ngpLeaderboard operation. */
class LeaderboardResponseAdapter {
    /**
     * Reads only the ngpLeaderboard key; any selectName result other than 0 ends the loop, and if
     * the key never appears or holds JSON null, the result carries a null leaderboard.
     */
    object DataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.leaderboard.LeaderboardData> {
        private val fieldNames = listOf("ngpLeaderboard")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.leaderboard.LeaderboardData {
          var ngpLeaderboard: com.netflix.nfgsdk.internal.graphql.data.leaderboard.NgpLeaderboard? = null
          while (true) {
            when (reader.selectName(fieldNames)) {
              // obj(true) buffers the nested object, which NgpLeaderboardAdapter needs because it
              // rewinds the reader.
              0 -> ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return com.netflix.nfgsdk.internal.graphql.data.leaderboard.LeaderboardData(ngpLeaderboard)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.leaderboard.LeaderboardData) {
          writer.name("ngpLeaderboard")
          NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
        }
      }

    object NgpLeaderboardAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.leaderboard.NgpLeaderboard> {
      private val fieldNames = listOf("__typename")
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.leaderboard.NgpLeaderboard {
        var onNgpLeaderboard: com.netflix.nfgsdk.internal.graphql.data.leaderboard.OnNgpLeaderboard? = null

        var __typename: String? = null
        while (true) {
          when (reader.selectName(fieldNames)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Throws IllegalStateException when the object has no __typename, since the type condition
        // below cannot be decided without it.
        checkNotNull(__typename) { "__typename was not found" }

        // type conditions parsing.
        reader.rewind()
        // The rewind above returns to the start of the buffered object so OnNgpLeaderboardAdapter
        // can read name and topEntries that the __typename scan passed over; a typename of
        // "NGPLeaderboard" yields a populated onNgpLeaderboard, and any other typename leaves it
        // null.
        onNgpLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
          OnNgpLeaderboardAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

        return com.netflix.nfgsdk.internal.graphql.data.leaderboard.NgpLeaderboard(__typename, onNgpLeaderboard)
      }

      /**
       * The conditional fields are written into the same object as __typename, not nested under a
       * key, giving the flat shape that fromJson reads back.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.leaderboard.NgpLeaderboard) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // type conditions writing.
        value.onNgpLeaderboard?.let {
          OnNgpLeaderboardAdapter.toJson(writer, customScalarAdapters, it)
        }
      }
    }

    object TopEntriesAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.leaderboard.TopEntries> {
      private val fieldNames = listOf("__typename")
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.leaderboard.TopEntries {
        var __typename: String? = null
        while (true) {
          when (reader.selectName(fieldNames)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Same __typename check as NgpLeaderboardAdapter, but here the fragment is read without
        // any type condition.
        checkNotNull(__typename) { "__typename was not found" }
        reader.rewind()
        // After rewinding, the fragment adapter reads the whole object from its start, including
        // fields the __typename scan skipped.
        val topEntriesFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.TopEntriesFragmentAdapters.TopEntriesFragmentAdapter.fromJson(reader, customScalarAdapters)
        return com.netflix.nfgsdk.internal.graphql.data.leaderboard.TopEntries(__typename, topEntriesFragment)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.leaderboard.TopEntries) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        com.netflix.nfgsdk.internal.graphql.data.fragment.TopEntriesFragmentAdapters.TopEntriesFragmentAdapter.toJson(writer, customScalarAdapters, value.topEntriesFragment)
      }
    }

    object OnNgpLeaderboardAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.leaderboard.OnNgpLeaderboard> {
      private val fieldNames = listOf("name", "topEntries")
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.leaderboard.OnNgpLeaderboard {
        var name: String? = null
        var topEntries: com.netflix.nfgsdk.internal.graphql.data.leaderboard.TopEntries? = null
        while (true) {
          when (reader.selectName(fieldNames)) {
            0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
            // obj(true) is required because TopEntriesAdapter rewinds; topEntries stays null when
            // absent or JSON null.
            1 -> topEntries = TopEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // name!! throws NullPointerException when the response omits name, so name is mandatory
        // while topEntries is optional.
        return com.netflix.nfgsdk.internal.graphql.data.leaderboard.OnNgpLeaderboard(name!!, topEntries)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.leaderboard.OnNgpLeaderboard) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("topEntries")
        TopEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
      }
    }
  }
