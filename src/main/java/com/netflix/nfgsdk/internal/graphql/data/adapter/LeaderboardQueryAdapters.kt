/*
 * Response adapters of the eight leaderboard queries (info, top entries, entries around the player,
 * the player's entry, more entries forward and backward, and the previous occurrence's info and
 * entry). Each reads its `data` object field by field into the query's Data; the leaderboard
 * object is an NGPLeaderboard (its fields are read) or an error type (only its __typename is kept).
 * The shared fragments (pageInfo, publicUser, leaderboardEntry, leaderboardEntries,
 * recurringStateEntries) are read and written by LeaderboardFragments.
 */
@file:OptIn(ApolloInternal::class)

package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.annotations.ApolloInternal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.readAny
import com.apollographql.apollo.api.json.writeAny
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.PublicUser
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries

/**
 * Holds one object's members exactly as readAny returns them (nested maps, lists, strings,
 * booleans, numbers or null), keyed by response name.
 */
private typealias Fields = Map<String, Any?>

/** Reads the fields of the current object into a map and builds T from it; writes T back the same way. */
open class FieldsAdapter<T>(private val read: (Fields) -> T, private val write: (T) -> Fields) : Adapter<T> {
    // This never calls beginObject or endObject, so the object must already be open when it is
    // called and is closed by the caller afterwards.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        // A key repeated within the object keeps only its last value.
        val fields = LinkedHashMap<String, Any?>()
        while (reader.hasNext()) {
            // readAny consumes the whole value, nested objects included, so the read function
            // works on plain maps and never touches the reader.
            fields[reader.nextName()] = reader.readAny()
        }
        return read(fields)
    }

    // Writes only names and values, again without braces; writeAny recurses into nested maps and
    // lists and writes a null field as JSON null.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
        write(value).forEach { (name, field) ->
            writer.name(name)
            writer.writeAny(field)
        }
    }
}

/**
 * The casts below, from Any? to Fields and to List<Any?>, are unchecked, so a value of the wrong
 * shape fails at the cast or where it is first used.
 */
@Suppress("UNCHECKED_CAST")
object LeaderboardFragments {
    /**
     * The typename that marks the leaderboard branch; for any other typename, onLeaderboard
     * returns null and only __typename is kept.
     */
    const val LEADERBOARD = "NGPLeaderboard"
    /**
     * The typename of a player entry that carries the leaderboardEntry fragment.
     */
    const val ENTRY = "NGPLeaderboard_Entry"

    /**
     * Null stays null, and any value that is not a map throws ClassCastException.
     */
    fun fields(value: Any?): Fields? = value as Fields?

    fun typename(fields: Fields): String = fields["__typename"] as String

    /**
     * readAny may return an Int, a Long or a Double for a number, so the value goes through
     * Number; toInt truncates, so 1200L gives 1200 and 3.7 gives 3.
     */
    fun int(value: Any?): Int? = (value as Number?)?.toInt()

    /** The NGPLeaderboard branch of a leaderboard result, or null when the result is an error type. */
    fun <T> onLeaderboard(result: Fields, read: (Fields) -> T): T? = result.takeIf { typename(it) == LEADERBOARD }?.let(read)

    /**
     * When name is null, as it is when the leaderboard branch is unset, only __typename is written
     * and the extra pairs in more are dropped. For example, an error typename gives a map with
     * just __typename even when more carries totalPlayerEntries.
     */
    fun leaderboard(typename: String, name: String?, vararg more: Pair<String, Any?>): Fields =
        if (name == null) mapOf("__typename" to typename) else mapOf("__typename" to typename, "name" to name, *more)

    /**
     * Both page flags must be present booleans or the cast throws; either cursor may be null.
     */
    fun pageInfo(fields: Fields) = PageInfo(
        hasNextPage = fields["hasNextPage"] as Boolean,
        hasPreviousPage = fields["hasPreviousPage"] as Boolean,
        startCursor = fields["startCursor"] as String?,
        endCursor = fields["endCursor"] as String?,
    )

    /**
     * Uses the same keys that pageInfo reads, so writing a PageInfo and reading it back gives the
     * same values.
     */
    fun write(value: PageInfo): Fields = mapOf(
        "hasNextPage" to value.hasNextPage, "hasPreviousPage" to value.hasPreviousPage,
        "startCursor" to value.startCursor, "endCursor" to value.endCursor,
    )

    /**
     * id is required; publicIdentity, its handle and fullHandle may each be null, but a
     * publicIdentity that is present must carry __typename.
     */
    fun publicUser(fields: Fields) = PublicUser(
        id = fields["id"] as String,
        publicIdentity = fields(fields["publicIdentity"])?.let { identity ->
            PublicUser.PublicIdentity(typename(identity), fields(identity["handle"])?.let { PublicUser.Handle(it["fullHandle"] as String?) })
        },
    )

    /**
     * This is the inverse of publicUser; a null identity or handle is written as JSON null rather
     * than left out.
     */
    fun write(value: PublicUser): Fields = mapOf(
        "id" to value.id,
        "publicIdentity" to value.publicIdentity?.let { identity ->
            mapOf("__typename" to identity.__typename, "handle" to identity.handle?.let { mapOf("fullHandle" to it.fullHandle) })
        },
    )

    /** The entry's value is statValue in some documents and statValueAsInt in others. */
    fun entry(fields: Fields): LeaderboardEntry {
        // The player object is required, and !! throws when it is missing or null; its one map
        // holds __typename beside the publicUser fields.
        val player = fields(fields["player"])!!
        // position and rank are required integers. statValue is tried first and statValueAsInt
        // second, and with neither present !! throws; for example, an object with statValueAsInt
        // 42 gives statValue 42.
        return LeaderboardEntry(
            position = int(fields["position"])!!,
            rank = int(fields["rank"])!!,
            statValue = fields["statValue"] ?: fields["statValueAsInt"]!!,
            player = LeaderboardEntry.Player(typename(player), publicUser(player)),
        )
    }

    /**
     * The key written is always statValue, so an entry read from statValueAsInt comes back under
     * statValue. The player's __typename is merged with the publicUser fields into one map, the
     * shape entry reads.
     */
    fun write(value: LeaderboardEntry): Fields = mapOf(
        "position" to value.position, "rank" to value.rank, "statValue" to value.statValue,
        "player" to mapOf("__typename" to value.player.__typename) + write(value.player.publicUser),
    )

    fun entries(fields: Fields): LeaderboardEntries {
        // pageInfo is required and, like the player, holds its __typename beside the fragment
        // fields.
        val pageInfo = fields(fields["pageInfo"])!!
        // edges must be a list, and each edge must be an object with a non-null node or !! throws;
        // an empty list gives no edges.
        return LeaderboardEntries(
            pageInfo = LeaderboardEntries.PageInfo(typename(pageInfo), pageInfo(pageInfo)),
            edges = (fields["edges"] as List<Any?>).map { edge ->
                val node = fields(fields(edge)!!["node"])!!
                // The node map supplies both its __typename and the leaderboardEntry fields.
                LeaderboardEntries.Edge(LeaderboardEntries.Node(typename(node), entry(node)))
            },
        )
    }

    /**
     * Mirrors entries: each edge is written as a map under node, with the node's __typename merged
     * into the entry fields.
     */
    fun write(value: LeaderboardEntries): Fields = mapOf(
        "pageInfo" to mapOf("__typename" to value.pageInfo.__typename) + write(value.pageInfo.pageInfo),
        "edges" to value.edges.map { mapOf("node" to mapOf("__typename" to it.node.__typename) + write(it.node.leaderboardEntry)) },
    )

    /** An entries connection: its __typename and the leaderboardEntries fragment. */
    fun <T> connection(value: Any?, make: (String, LeaderboardEntries) -> T): T? =
        fields(value)?.let { make(typename(it), entries(it)) }

    /**
     * Null entries give null, so the typename passed alongside is not written; the callers'
     * fallback typename is used only in that case.
     */
    fun connection(typename: String, entries: LeaderboardEntries?): Fields? =
        entries?.let { mapOf("__typename" to typename) + write(it) }

    /** A player's entry: its __typename and, when it is an NGPLeaderboard_Entry, the leaderboardEntry fragment. */
    fun <T> playerEntry(value: Any?, make: (String, LeaderboardEntry?) -> T): T? =
        fields(value)?.let { make(typename(it), if (typename(it) == ENTRY) entry(it) else null) }

    /**
     * A null entry leaves only __typename, which matches how playerEntry reads a typename other
     * than NGPLeaderboard_Entry.
     */
    fun playerEntry(typename: String, entry: LeaderboardEntry?): Fields =
        mapOf("__typename" to typename) + (entry?.let { write(it) } ?: emptyMap())
}

object LeaderboardInfoResponseAdapter {
    /**
     * A missing or null ngpLeaderboard gives Data with a null leaderboard. Otherwise the typename
     * is always kept, and the NGPLeaderboard fields only when the typename matches.
     */
    object Data : FieldsAdapter<LeaderboardInfoQuery.Data>({ data ->
        LeaderboardInfoQuery.Data(LeaderboardFragments.fields(data["ngpLeaderboard"])?.let { board ->
            LeaderboardInfoQuery.NgpLeaderboard(LeaderboardFragments.typename(board), LeaderboardFragments.onLeaderboard(board) {
                // name must be a string; totalPlayerEntries may be absent or null.
                LeaderboardInfoQuery.OnNGPLeaderboard(it["name"] as String, LeaderboardFragments.int(it["totalPlayerEntries"]))
            })
        })
    }, { data ->
        mapOf("ngpLeaderboard" to data.ngpLeaderboard?.let {
            // For an error typename onNGPLeaderboard is null, so name is null and leaderboard
            // writes only __typename.
            LeaderboardFragments.leaderboard(it.__typename, it.onNGPLeaderboard?.name, "totalPlayerEntries" to it.onNGPLeaderboard?.totalPlayerEntries)
        })
    })
}

object LeaderboardTopEntriesResponseAdapter {
    object LeaderboardTopEntriesDataAdapter : FieldsAdapter<LeaderboardTopEntriesQuery.Data>({ data ->
        LeaderboardTopEntriesQuery.Data(LeaderboardFragments.fields(data["ngpLeaderboard"])?.let { board ->
            LeaderboardTopEntriesQuery.NgpLeaderboard(LeaderboardFragments.typename(board), LeaderboardFragments.onLeaderboard(board) {
                // An absent or null topEntries leaves the connection null; when present, it needs
                // the full leaderboardEntries shape.
                LeaderboardTopEntriesQuery.OnNGPLeaderboard(it["name"] as String, LeaderboardFragments.connection(it["topEntries"], LeaderboardTopEntriesQuery::TopEntries))
            })
        })
    }, { data ->
        mapOf("ngpLeaderboard" to data.ngpLeaderboard?.let {
            val entries = it.onNGPLeaderboard?.topEntries
            // With the leaderboard branch set but no entries, topEntries is written as JSON null.
            LeaderboardFragments.leaderboard(it.__typename, it.onNGPLeaderboard?.name, "topEntries" to LeaderboardFragments.connection(entries?.__typename ?: "", entries?.leaderboardEntries))
        })
    })
}

object LeaderboardPlayerCenteredEntriesQueryResponseAdapter {
    object Data : FieldsAdapter<LeaderboardPlayerCenteredEntriesQuery.Data>({ data ->
        LeaderboardPlayerCenteredEntriesQuery.Data(LeaderboardFragments.fields(data["ngpLeaderboard"])?.let { board ->
            LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard(LeaderboardFragments.typename(board), LeaderboardFragments.onLeaderboard(board) {
                // Built the same way as top entries, but under the playerCentricEntries key.
                LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard(
                    it["name"] as String,
                    LeaderboardFragments.connection(it["playerCentricEntries"], LeaderboardPlayerCenteredEntriesQuery::PlayerCentricEntries),
                )
            })
        })
    }, { data ->
        mapOf("ngpLeaderboard" to data.ngpLeaderboard?.let {
            val entries = it.onNGPLeaderboard?.playerCentricEntries
            LeaderboardFragments.leaderboard(it.__typename, it.onNGPLeaderboard?.name, "playerCentricEntries" to LeaderboardFragments.connection(entries?.__typename ?: "", entries?.leaderboardEntries))
        })
    })
}

object LeaderboardMoreEntriesForwardQuery_ResponseAdapter {
    object Data : FieldsAdapter<LeaderboardMoreEntriesForwardQuery.Data>({ data ->
        LeaderboardMoreEntriesForwardQuery.Data(LeaderboardFragments.fields(data["ngpLeaderboard"])?.let { board ->
            LeaderboardMoreEntriesForwardQuery.NgpLeaderboard(LeaderboardFragments.typename(board), LeaderboardFragments.onLeaderboard(board) {
                // Forward and backward both read the moreEntries key and differ only in the types
                // they build.
                LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard(it["name"] as String, LeaderboardFragments.connection(it["moreEntries"], LeaderboardMoreEntriesForwardQuery::MoreEntries))
            })
        })
    }, { data ->
        mapOf("ngpLeaderboard" to data.ngpLeaderboard?.let {
            val entries = it.onNGPLeaderboard?.moreEntries
            LeaderboardFragments.leaderboard(it.__typename, it.onNGPLeaderboard?.name, "moreEntries" to LeaderboardFragments.connection(entries?.__typename ?: "", entries?.leaderboardEntries))
        })
    })
}

object LeaderboardMoreEntriesBackwardQuery_ResponseAdapter {
    object Data : FieldsAdapter<LeaderboardMoreEntriesBackwardQuery.Data>({ data ->
        LeaderboardMoreEntriesBackwardQuery.Data(LeaderboardFragments.fields(data["ngpLeaderboard"])?.let { board ->
            LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard(LeaderboardFragments.typename(board), LeaderboardFragments.onLeaderboard(board) {
                // This mirrors the forward adapter, with the backward query's types.
                LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard(it["name"] as String, LeaderboardFragments.connection(it["moreEntries"], LeaderboardMoreEntriesBackwardQuery::MoreEntries))
            })
        })
    }, { data ->
        mapOf("ngpLeaderboard" to data.ngpLeaderboard?.let {
            val entries = it.onNGPLeaderboard?.moreEntries
            LeaderboardFragments.leaderboard(it.__typename, it.onNGPLeaderboard?.name, "moreEntries" to LeaderboardFragments.connection(entries?.__typename ?: "", entries?.leaderboardEntries))
        })
    })
}

object LeaderboardCurrentPlayerEntryQueryResponseAdapter {
    object Data : FieldsAdapter<LeaderboardCurrentPlayerEntryQuery.Data>({ data ->
        LeaderboardCurrentPlayerEntryQuery.Data(LeaderboardFragments.fields(data["ngpLeaderboard"])?.let { board ->
            LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard(LeaderboardFragments.typename(board), LeaderboardFragments.onLeaderboard(board) {
                // currentPlayerEntry always keeps its typename; the entry fragment is read only
                // for NGPLeaderboard_Entry.
                LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard(
                    it["name"] as String,
                    LeaderboardFragments.playerEntry(it["currentPlayerEntry"], LeaderboardCurrentPlayerEntryQuery::CurrentPlayerEntry),
                )
            })
        })
    }, { data ->
        mapOf("ngpLeaderboard" to data.ngpLeaderboard?.let {
            val entry = it.onNGPLeaderboard?.currentPlayerEntry
            // A null currentPlayerEntry is written as null; an entry with any other typename is
            // written as just its __typename.
            LeaderboardFragments.leaderboard(it.__typename, it.onNGPLeaderboard?.name, "currentPlayerEntry" to entry?.let { e -> LeaderboardFragments.playerEntry(e.__typename, e.leaderboardEntry) })
        })
    })
}

object LeaderboardInfoPrevOccurrenceQuery_ResponseAdapter {
    /**
     * Reads ngpLeaderboard_previousOccurrence in place of ngpLeaderboard and otherwise builds the
     * info fields the same way.
     */
    object Data : FieldsAdapter<LeaderboardInfoPrevOccurrenceQuery.Data>({ data ->
        LeaderboardInfoPrevOccurrenceQuery.Data(LeaderboardFragments.fields(data["ngpLeaderboard_previousOccurrence"])?.let { board ->
            LeaderboardInfoPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence(LeaderboardFragments.typename(board), LeaderboardFragments.onLeaderboard(board) {
                // recurringState is optional; when present it needs __typename and a non-null
                // startDate, while nextStartDate may be null, and both dates stay as readAny
                // returned them.
                LeaderboardInfoPrevOccurrenceQuery.OnNGPLeaderboard(
                    it["name"] as String,
                    LeaderboardFragments.int(it["totalPlayerEntries"]),
                    LeaderboardFragments.fields(it["recurringState"])?.let { state ->
                        LeaderboardInfoPrevOccurrenceQuery.RecurringState(
                            LeaderboardFragments.typename(state),
                            RecurringStateEntries(state["nextStartDate"], state["startDate"]!!),
                        )
                    },
                )
            })
        })
    }, { data ->
        mapOf("ngpLeaderboard_previousOccurrence" to data.ngpLeaderboard_previousOccurrence?.let {
            val state = it.onNGPLeaderboard?.recurringState
            // recurringState is written as one flat map holding its __typename and both dates, the
            // shape the read side expects.
            LeaderboardFragments.leaderboard(
                it.__typename, it.onNGPLeaderboard?.name,
                "totalPlayerEntries" to it.onNGPLeaderboard?.totalPlayerEntries,
                "recurringState" to state?.let { s ->
                    mapOf("__typename" to s.__typename, "nextStartDate" to s.recurringStateEntries.nextStartDate, "startDate" to s.recurringStateEntries.startDate)
                },
            )
        })
    })
}

object LeaderboardCurrentPlayerEntryPrevOccurrenceQuery_ResponseAdapter {
    object Data : FieldsAdapter<LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data>({ data ->
        LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data(LeaderboardFragments.fields(data["ngpLeaderboard_previousOccurrence"])?.let { board ->
            LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence(LeaderboardFragments.typename(board), LeaderboardFragments.onLeaderboard(board) {
                // currentPlayerEntry is read as in the current-occurrence query, from inside the
                // previous-occurrence object.
                LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.OnNGPLeaderboard(
                    it["name"] as String,
                    LeaderboardFragments.playerEntry(it["currentPlayerEntry"], LeaderboardCurrentPlayerEntryPrevOccurrenceQuery::CurrentPlayerEntry),
                )
            })
        })
    }, { data ->
        mapOf("ngpLeaderboard_previousOccurrence" to data.ngpLeaderboard_previousOccurrence?.let {
            val entry = it.onNGPLeaderboard?.currentPlayerEntry
            LeaderboardFragments.leaderboard(it.__typename, it.onNGPLeaderboard?.name, "currentPlayerEntry" to entry?.let { e -> LeaderboardFragments.playerEntry(e.__typename, e.leaderboardEntry) })
        })
    })
}
