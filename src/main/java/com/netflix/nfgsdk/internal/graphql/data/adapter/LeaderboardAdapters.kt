/*
 * Parses and writes the response of the ngpLeaderboard_previousOccurrence field.
 * PreviousOccurrenceAdapter is the entry point and passes a buffered object to LeaderboardAdapter,
 * which picks the leaderboard branch by __typename. LeaderboardDataAdapter then reads the name and
 * an optional buffered topEntries object. TopEntriesAdapter reads __typename and rewinds so that
 * TopEntriesFragmentAdapter can parse the same object. Each rewind depends on the obj(true)
 * buffering applied by the caller one level up.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.adapter.TopEntriesFragmentAdapter

public object LeaderboardAdapters {
    /**
     * It is reached through obj(true) from PreviousOccurrenceAdapter, whose buffering is what lets
     * this adapter rewind.
     */
    public object LeaderboardAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.PreviousOccurrence> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.PreviousOccurrence {
            var typename: String? = null
            var leaderboard: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.Leaderboard? = null

            // The first pass reads only __typename and skips every other field until the object
            // ends.
            TYPENAME@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@TYPENAME
                }
            }

            // check throws IllegalStateException if __typename is absent, so the typename!! below
            // cannot fail.
            check(typename != null) {
                "__typename was not found"
            }

            // The inline fragment re-reads the object from its start
            if (
                possibleTypes("NGPLeaderboard").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                leaderboard = LeaderboardDataAdapter.fromJson(reader, customScalarAdapters)
            }
            // leaderboard stays null for any typename other than NGPLeaderboard.
            return com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.PreviousOccurrence(
                typename = typename!!,
                leaderboard = leaderboard
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.PreviousOccurrence
        ): Unit {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)

            // A null leaderboard writes only __typename; otherwise name and topEntries follow flat
            // in the same object.
            if (value.leaderboard != null) {
                LeaderboardDataAdapter.toJson(writer, customScalarAdapters, value.leaderboard)
            }
        }

        public val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Reads fields of the object LeaderboardAdapter rewound, without opening an object of its own;
     * __typename is skipped here by selectName.
     */
    public object LeaderboardDataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.Leaderboard> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.Leaderboard {
            var name: String? = null
            var topEntries: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.TopEntries? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // topEntries may be absent or null and then stays null. When present, it is
                    // buffered so that TopEntriesAdapter can rewind.
                    1 -> topEntries = TopEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // name is the only required field here; missingField throws if it never appeared.
            return com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.Leaderboard(
                name = name ?: missingField(reader, "name"),
                topEntries = topEntries
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.Leaderboard
        ): Unit {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("topEntries")
            // Unlike a null leaderboard, a null topEntries is still written, as the key with a
            // JSON null value.
            TopEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
        }

        public val RESPONSE_NAMES: List<String> = listOf("name", "topEntries")
    }

    /**
     * Root adapter for the operation's Data, wrapping the single previousOccurrence field.
     */
    public object PreviousOccurrenceAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.Data>
        {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.Data {
            var previousOccurrence: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.PreviousOccurrence? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> previousOccurrence =
                        LeaderboardAdapter.obj(true).nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                }
            }
            // previousOccurrence is nullable, so an absent or null field yields Data holding null
            // rather than an error.
            return com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.Data(
                previousOccurrence = previousOccurrence
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.Data
        ): Unit {
            // A null previousOccurrence is written as an explicit null under this key.
            writer.name("ngpLeaderboard_previousOccurrence")
            LeaderboardAdapter.obj(true).nullable().toJson(writer,
                customScalarAdapters, value.previousOccurrence)
        }

        public val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")
    }

    /**
     * Unlike LeaderboardAdapter, it applies no type condition: the fragment is parsed for every
     * typename.
     */
    public object TopEntriesAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.TopEntries> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.TopEntries {
            var typename: String? = null
            var topEntriesFragment: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries? = null

            TYPENAME@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@TYPENAME
                }
            }
            // The fragment is read from the start of the same object
            reader.rewind()
            // TopEntriesFragmentAdapter reads the object's fields itself. __typename was already
            // consumed above, but the rewind makes it visible again.
            topEntriesFragment = TopEntriesFragmentAdapter.fromJson(reader, customScalarAdapters)

            // The missing-__typename error is raised only after the fragment has been parsed, so a
            // fragment parse error surfaces first.
            return com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.TopEntries(
                typename = typename ?: missingField(reader, "__typename"),
                topEntriesFragment = topEntriesFragment
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOperation.TopEntries
        ): Unit {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)

            // Fragment fields are written flat after __typename, inside the object that the
            // caller's obj wrapper opened.
            TopEntriesFragmentAdapter.toJson(writer, customScalarAdapters, value.topEntriesFragment)
        }

        public val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
