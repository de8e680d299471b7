/*
 * Describes one Apollo query operation that takes a leaderboard name and an entry limit. Apollo
 * identifies it by id() and name(), calls serializeVariables to write the two variables, parses
 * the response with adapter(), and uses rootField() for the response's shape.
 */
package app.graphql

import app.graphql.ngp.LeaderboardPlayerCenteredEntriesSelections
import app.graphql.response.LeaderboardPlayerCenteredEntriesDataAdapter
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class LeaderboardPlayerCenteredEntriesQuery(
    val leaderboardName: String,
    val maxEntries: Int,
) : Query<LeaderboardPlayerCenteredEntriesData> {
    override fun id(): String = "4390a353-89bc-43ff-b745-e8ee569f0fbb"

    override fun name(): String = "LeaderboardPlayerCenteredEntries"

    /**
     * Always throws IllegalStateException, since no query text is kept in this class.
     */
    override fun document(): String =
        error("""The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it""")

    /**
     * Writes each variable as a name followed by its value; no object is opened here, so the
     * writer must already be inside one.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
        writer.name("maxEntries")
        IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
    }

    override fun adapter(): Adapter<LeaderboardPlayerCenteredEntriesData> = LeaderboardPlayerCenteredEntriesDataAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", GraphQlRoots.type).selections(LeaderboardPlayerCenteredEntriesSelections.root).build()

    companion object
}
