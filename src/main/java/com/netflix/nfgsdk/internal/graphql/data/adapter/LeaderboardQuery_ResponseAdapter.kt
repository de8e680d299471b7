/*
 * Converts the leaderboard query's JSON response to and from its Kotlin model through nested
 * adapters: Data, then NgpLeaderboard, then OnNGPLeaderboard, then MoreEntries. MoreEntries hands
 * its object to the entries fragment adapter. NgpLeaderboard and MoreEntries first read only
 * __typename, then rewind and read the same object again, so their callers wrap them in obj(true)
 * to buffer it. A type condition in NgpLeaderboard decides whether name and moreEntries are read
 * at all. Writing mirrors reading, with __typename written first.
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

object LeaderboardQuery_ResponseAdapter {

    object Data: Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.Data> {
        private val RESPONSE_NAMES = listOf(
            "ngpLeaderboard"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.Data {
            // Null when the key is missing or its value is JSON null; with duplicate keys, the
            // last one wins.
            var ngpLeaderboard: com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.NgpLeaderboard? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // obj(true) buffers the nested object so that NgpLeaderboard can rewind it after
                // reading __typename.
                ngpLeaderboard = NgpLeaderboard.obj(true).nullable().fromJson(reader, customScalarAdapters,
            )
            }
            return com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.Data(
                ngpLeaderboard = ngpLeaderboard,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.Data,
        ) {
            writer.name("ngpLeaderboard")
            NgpLeaderboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard,
          )
        }
    }

    object NgpLeaderboard: Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.NgpLeaderboard> {
        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.NgpLeaderboard {
            // Stays null unless the type condition below matches.
            var onNGPLeaderboard: com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.OnNGPLeaderboard? = null
            var typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters,
            )
            }
            // The type condition cannot be evaluated without __typename, so a missing key throws
            // IllegalStateException here.
            check(typename != null){ "__typename was not found" }
            // The inline fragment is read from the same object, so start over after __typename
            reader.rewind()
            // True only when typename is in the possible-type set. For example, typename
            // "NGPLeaderboard" leads to reading name and moreEntries. Any other typename leaves
            // onNGPLeaderboard null, and the object yields only its typename.
            if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
                onNGPLeaderboard = OnNGPLeaderboard.fromJson(reader, customScalarAdapters,
          )
            }
            return com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.NgpLeaderboard(
                typename = typename,
                onNGPLeaderboard = onNGPLeaderboard,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.NgpLeaderboard,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename,
          )
            // Objects that did not match the type condition are written with only __typename.
            if (value.onNGPLeaderboard != null) {
                OnNGPLeaderboard.toJson(writer, customScalarAdapters, value.onNGPLeaderboard,
              )
            }
        }
    }

    object OnNGPLeaderboard: Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.OnNGPLeaderboard> {
        private val RESPONSE_NAMES = listOf(
            "name",
            "moreEntries"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.OnNGPLeaderboard {
            var name: String? = null
            var moreEntries: com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.MoreEntries? = null
            // Reads keys until selectName returns something other than 0 or 1, which ends the
            // loop; a repeated key overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters,
                  )
                    // nullable() turns JSON null into null, and obj(true) buffers the object so
                    // MoreEntries can rewind it.
                    1 -> moreEntries = MoreEntries.obj(true).nullable().fromJson(reader, customScalarAdapters,
                  )
                    else -> break
                }
            }
            // name is required: if the key never appeared, name!! throws NullPointerException.
            // moreEntries may stay null.
            return com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.OnNGPLeaderboard(
                name = name!!,
                moreEntries = moreEntries,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.OnNGPLeaderboard
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name,
          )
            // moreEntries is always written, as JSON null when it is absent, so the object always
            // has both keys.
            writer.name("moreEntries")
            MoreEntries.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries,
          )
        }
    }

    object MoreEntries: Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.MoreEntries> {
        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.MoreEntries {
            var typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters,
            )
            }
            // As in NgpLeaderboard, a missing __typename throws IllegalStateException before the
            // fragment is read.
            check(typename != null){ "__typename was not found" }
            // The fragment is read from the same object, so start over after __typename
            reader.rewind()
            // The fragment adapter reads its own fields from the rewound object, so MoreEntries
            // holds only the typename and the parsed fragment.
            val leaderboardEntriesFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesFragmentImpl_ResponseAdapter.LeaderboardEntriesFragment.fromJson(reader, customScalarAdapters,
        )
            return com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.MoreEntries(
                typename = typename,
                leaderboardEntriesFragment = leaderboardEntriesFragment,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.MoreEntries,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename,
          )
            // The fragment's fields go into the same JSON object right after __typename. The
            // object itself is opened and closed by the obj() wrapper in OnNGPLeaderboard.
            com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesFragmentImpl_ResponseAdapter.LeaderboardEntriesFragment.toJson(writer, customScalarAdapters,
                value.leaderboardEntriesFragment,
          )
        }
    }
}
