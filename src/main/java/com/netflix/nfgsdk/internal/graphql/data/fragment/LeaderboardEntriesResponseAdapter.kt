/*
 * Converts the leaderboard entries response between JSON and LeaderboardEntries objects, with one
 * adapter object per nested level. LeaderboardEntriesAdapter reads pageInfo through
 * PageInfoAdapter and the edges list through EdgeAdapter, which reads each node through
 * NodeAdapter. PageInfoAdapter and NodeAdapter first read only __typename, then rewind the reader
 * and hand the whole object to a fragment reader, so that object is read twice. Each toJson
 * follows the same path, writing __typename before the fragment's own fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class LeaderboardEntriesResponseAdapter {
    object LeaderboardEntriesAdapter : Adapter<LeaderboardEntries> {
        /**
         * The position in this list is what selectName returns: 0 for pageInfo, 1 for edges.
         */
        private val responseNames = listOf<String>(
            "pageInfo",
            "edges"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LeaderboardEntries {
            var pageInfo_1: LeaderboardEntries.PageInfo? = null
            var edges_1: List<LeaderboardEntries.Edge>? = null

            // Fields may arrive in any order; each selectName result routes one value, and any
            // result other than 0 or 1 ends the loop.
            while (true) {
                val selectName = reader.selectName(responseNames)
                when (selectName) {
                    // The true flag goes with the adapters that call reader.rewind
                    // (PageInfoAdapter, NodeAdapter); EdgeAdapter does not rewind and gets false.
                    0 -> pageInfo_1 = Adapters._obj(PageInfoAdapter, true).fromJson(reader, adapters)
                    1 -> edges_1 = Adapters._list(Adapters._obj(EdgeAdapter, false)).fromJson(reader, adapters)
                    else -> break
                }
            }

            // Both fields are required, so a response without pageInfo or edges makes !! throw
            // NullPointerException. An empty edges array still gives an empty list.
            return LeaderboardEntries(
                pageInfo = pageInfo_1!!,
                edges = edges_1!!
            )
        }

        /**
         * Writes the fields in the same order and with the same wrappers that fromJson reads, so
         * fromJson can read the output back.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LeaderboardEntries) {
            writer.name("pageInfo")
            Adapters._obj(PageInfoAdapter, true).toJson(writer, adapters, value.pageInfo)

            writer.name("edges")
            Adapters._list(Adapters._obj(EdgeAdapter, false)).toJson(writer, adapters, value.edges)
        }
    }

    object PageInfoAdapter : Adapter<LeaderboardEntries.PageInfo> {
        private val responseNames = listOf<String>(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LeaderboardEntries.PageInfo {
            var __typename_1: String? = null

            // Only __typename is selected here; the fragment's other fields are read after the
            // rewind below.
            while (true) {
                val selectName = reader.selectName(responseNames)
                when (selectName) {
                    0 -> __typename_1 = Adapters.StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // A missing __typename fails here with IllegalStateException, before the reader is
            // rewound.
            val __typename: String = __typename_1 ?: throw IllegalStateException("__typename was not found".toString())

            // The fragment adapter reads the same object again from its start
            reader.rewind()
            val pageInfo = EventSender.ParseError.ParseError.NoConnectionError(reader, adapters)

            return LeaderboardEntries.PageInfo(__typename = __typename, pageInfo = pageInfo)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LeaderboardEntries.PageInfo) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, adapters, value.__typename)

            // No name is written before this call, so the fragment writer adds its fields to the
            // same object right after __typename.
            EventSender.ParseError.ParseError.NetworkError(writer, adapters, value.pageInfo)
        }
    }

    object EdgeAdapter : Adapter<LeaderboardEntries.Edge> {
        private val responseNames = listOf<String>(
            "node"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LeaderboardEntries.Edge {
            var node_1: LeaderboardEntries.Node? = null

            while (true) {
                val selectName = reader.selectName(responseNames)
                when (selectName) {
                    0 -> node_1 = Adapters._obj(NodeAdapter, true).fromJson(reader, adapters)
                    else -> break
                }
            }

            // Every edge must hold a node; a missing one makes !! throw NullPointerException.
            return LeaderboardEntries.Edge(node = node_1!!)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LeaderboardEntries.Edge) {
            writer.name("node")
            Adapters._obj(NodeAdapter, true).toJson(writer, adapters, value.node)
        }
    }

    object NodeAdapter : Adapter<LeaderboardEntries.Node> {
        private val responseNames = listOf<String>(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LeaderboardEntries.Node {
            var __typename_1: String? = null

            while (true) {
                val selectName = reader.selectName(responseNames)
                when (selectName) {
                    0 -> __typename_1 = Adapters.StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            val __typename: String = __typename_1 ?: throw IllegalStateException("__typename was not found".toString())

            // The fragment adapter reads the same object again from its start
            reader.rewind()
            val leaderboardEntry = values.JSONException.NoConnectionError.AuthFailureError(reader,
                adapters
            )

            // Node keeps __typename beside the parsed fragment, so toJson can write it back before
            // the fragment's fields.
            return LeaderboardEntries.Node(__typename = __typename, leaderboardEntry = leaderboardEntry)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LeaderboardEntries.Node) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, adapters, value.__typename)

            values.JSONException.NoConnectionError.NoConnectionError(writer, adapters, value.leaderboardEntry)
        }
    }
}
