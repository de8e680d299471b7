/*
 * Describes a GraphQL query for earlier leaderboard entries, chosen by leaderboard name and paged
 * backward with a count and a cursor. The client takes the response shape from rootField, decodes
 * results through adapter and writes the three arguments with serializeVariables. No query text is
 * kept, so id and name identify the operation. Instances with equal arguments are equal and hash
 * alike.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import r5.LeaderboardMoreEntriesBackwardPrevOccurrenceDataAdapter
import app.graphql.ngp.LeaderboardMoreEntriesBackwardPrevOccurrenceQuerySelections
import app.graphql.schema.GraphQlRoots

class LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(
  val leaderboardName: String,
  val last: Int?,
  val before: String?,
) : Query<Query.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = GraphQlRoots.type,
    )
    .selections(
      selections = LeaderboardMoreEntriesBackwardPrevOccurrenceQuerySelections.root
    )
    .build()

    override fun adapter(): Adapter<Query.Data> = LeaderboardMoreEntriesBackwardPrevOccurrenceDataAdapter.obj()

    /**
     * Writes the variables in a fixed order; last and before go through nullable adapters, so a
     * null is written as JSON null rather than left out, while leaderboardName can never be null.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
        writer.name("last")
        NullableIntAdapter.toJson(writer, customScalarAdapters, last)
        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, before)
    }

    /**
     * Always throws IllegalStateException, so callers must not depend on this method for the query
     * text.
     */
    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun id(): String = "52ac9e8e-37a7-4171-b164-8dec1bcd1084"

    override fun name(): String = "LeaderboardMoreEntriesBackwardPrevOccurrence"

    override fun toString() = "LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(leaderboardName=$leaderboardName, last=$last, before=$before)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardMoreEntriesBackwardPrevOccurrenceQuery) return false
        if (leaderboardName != other.leaderboardName) return false
        if (last != other.last) return false
        if (before != other.before) return false
        return true
    }

    /**
     * With last and before both null the result is 31 * (31 * h + 0) + 0, that is 961 * h, where h
     * is leaderboardName's hash.
     */
    override fun hashCode(): Int {
        var result = leaderboardName.hashCode()
        result = 31 * result + (last?.hashCode() ?: 0)
        result = 31 * result + (before?.hashCode() ?: 0)
        return result
    }

    companion object
}
