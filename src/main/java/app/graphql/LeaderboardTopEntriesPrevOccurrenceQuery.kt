/*
 * Describes one GraphQL query that asks for a leaderboard's previous occurrence, taking a
 * leaderboard name and an entry limit as its two variables. Apollo decodes the response into
 * NgpLeaderboardPreviousOccurrenceData through the adapter from adapter(). The field tree built by
 * rootField() uses GraphQlRoots.type with PinotMenuPageSelections.root. serializeVariables()
 * writes the two inputs. The query text is not held here, so id() and name() are the only
 * identifiers this class supplies.
 */
package app.graphql

import app.graphql.adapter.LeaderboardTopEntriesPrevOccurrenceAdapter
import app.graphql.ngp.PinotMenuPageSelections
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class LeaderboardTopEntriesPrevOccurrenceQuery(
    val leaderboardName: String,
    val maxEntries: Int
) : Query<NgpLeaderboardPreviousOccurrenceData> {
    override fun adapter(): Adapter<NgpLeaderboardPreviousOccurrenceData> =
        LeaderboardTopEntriesPrevOccurrenceAdapter.obj()

    /**
     * Always throws IllegalStateException, so any code path that asks for the query text fails at
     * run time rather than getting a string.
     */
    override fun document(): String = throw IllegalStateException(
        "The query document was removed from this operation. " +
            "Use generateQueryDocument.set(true) if you need it"
    )

    override fun id(): String =
        "3c36249c-5bf8-40f8-8909-49cb50a60112"

    override fun name(): String = "LeaderboardTopEntriesPrevOccurrence"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", GraphQlRoots.type).selections(PinotMenuPageSelections.root).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Each writer.name call must be followed by exactly one value write, or the JSON object
        // being built becomes malformed.
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
        writer.name("maxEntries")
        IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
    }

    override fun toString() = "LeaderboardTopEntriesPrevOccurrenceQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

    /**
     * Two queries are equal only when both leaderboardName and maxEntries match, the same two
     * fields that hashCode mixes in.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LeaderboardTopEntriesPrevOccurrenceQuery) return false

        if (leaderboardName != other.leaderboardName) return false
        if (maxEntries != other.maxEntries) return false

        return true
    }

    override fun hashCode(): Int {
        var result = leaderboardName.hashCode()
        // An Int hashes to itself, so with a name hash of 7 and maxEntries 10 the result is
        // 31*7+10 = 217, wrapping silently on Int overflow.
        result = 31 * result + maxEntries.hashCode()
        return result
    }

    companion object
}
