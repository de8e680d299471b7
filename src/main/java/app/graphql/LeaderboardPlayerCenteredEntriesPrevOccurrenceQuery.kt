/*
 * Describes one leaderboard GraphQL query that takes a leaderboard name and a maximum entry count.
 * A caller builds the data class. The library then calls serializeVariables for the variables
 * JSON, identifies the operation by name() and id(), and parses the reply through adapter().
 * rootField() pairs the root type with the generated selection list. Two queries with equal
 * variables compare equal.
 */
package app.graphql

import app.graphql.ngp.LeaderboardPlayerCenteredEntriesPrevOccurrenceSelections
import app.graphql.response.LeaderboardPlayerCenteredEntriesPrevOccurrenceDataAdapter
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(
    val leaderboardName: String,
    val maxEntries: Int,
) : Query<LeaderboardPlayerCenteredEntriesPrevOccurrenceData> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", GraphQlRoots.root).selections(LeaderboardPlayerCenteredEntriesPrevOccurrenceSelections.list).build()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Variables are written as name-then-value pairs in this order, so the writer must already
        // be inside an open JSON object; leaderboardName "weekly" with maxEntries 10 yields
        // "leaderboardName":"weekly","maxEntries":10.
        writer.name("leaderboardName").apply { StringAdapter.toJson(writer, customScalarAdapters, leaderboardName) }
        writer.name("maxEntries").apply { IntAdapter.toJson(writer, customScalarAdapters, maxEntries) }
    }

    override fun adapter(): Adapter<LeaderboardPlayerCenteredEntriesPrevOccurrenceData> = LeaderboardPlayerCenteredEntriesPrevOccurrenceDataAdapter.obj()
    /**
     * document() always throws an IllegalStateException, so the operation is identified only by
     * its name and fixed id, and any code that asks for the query text fails.
     */
    override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    override fun name(): String = "LeaderboardPlayerCenteredEntriesPrevOccurrence"
    override fun id(): String = "6e584cdc-2b21-4a82-ab79-261295f619d0"
}
