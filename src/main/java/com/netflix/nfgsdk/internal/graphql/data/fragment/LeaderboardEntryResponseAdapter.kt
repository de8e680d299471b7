/*
 * Converts a leaderboard entry between JSON and the LeaderboardEntry model in both directions.
 * LeaderboardEntryAdapter handles the four entry fields and passes the player object to
 * PlayerAdapter through a buffered obj(true) wrapper. PlayerAdapter reads __typename, rewinds, and
 * lets PlayerInfoResponseAdapter read the player-info fields from that same object. On writing,
 * both sets of fields go into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object LeaderboardEntryResponseAdapter{
    object LeaderboardEntryAdapter: Adapter<LeaderboardEntry> {
        private val RESPONSE_NAMES = listOf("position", "rank", "statValue", "player")

        /**
         * Fields may arrive in any order because each one is matched by its index in
         * RESPONSE_NAMES. The loop ends once selectName returns anything other than 0 to 3. A
         * field that never arrived stays null, so the !! below throws and the whole entry fails.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
            var position: Int? = null
            var rank: Int? = null
            var statValue: Any? = null
            var player: LeaderboardEntry.Player? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) also opens and closes the player's JSON object, so PlayerAdapter
                    // reads only the fields inside it.
                    3 -> player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LeaderboardEntry(
                position = position!!,
                rank = rank!!,
                statValue = statValue!!,
                player = player!!
            )
        }

        /**
         * Fields are written in a fixed order, whatever order they were read in, and the enclosing
         * object's braces are not written here.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("statValue")
            AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
            writer.name("player")
            PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
        }
    }

    object PlayerAdapter: Adapter<LeaderboardEntry.Player> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry.Player {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A player without __typename is rejected with IllegalStateException before the
            // fragment is read.
            checkNotNull(__typename) { "__typename was not found" }

            // Read the same object again for the player fragment's fields
            reader.rewind()
            val playerInfo = PlayerInfoResponseAdapter.PlayerInfoAdapter.fromJson(reader, customScalarAdapters)

            return LeaderboardEntry.Player(
                __typename = __typename,
                playerInfo = playerInfo
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry.Player) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No field name comes before this call, so the player-info fields are written into the
            // same object as __typename.
            PlayerInfoResponseAdapter.PlayerInfoAdapter.toJson(writer, customScalarAdapters, value.playerInfo)
        }
    }
}
