/*
 * Describes a GraphQL query known to the runtime only by a fixed operation id. It sends one
 * leaderboardName variable and decodes the response into LeaderboardQueryData2. The Apollo runtime
 * calls id, rootField and serializeVariables to build the request, and calls adapter to parse the
 * result. The query text itself is not available.
 */
package app.graphql

import app.graphql.adapter.ResponseAdapters
import app.graphql.schema.GraphQlRoots
import app.graphql.ngp.RootSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(
    val leaderboardName: String
) : Query<LeaderboardQueryData2> {
    companion object {
        const val OPERATION_ID: String = "8ce9ad6f-b73d-44e3-b387-b3028920a4fa"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = "LeaderboardCurrentPlayerEntryPrevOccurrence"

    /**
     * Always throws, so the request must go out by operation id rather than by query text.
     */
    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = GraphQlRoots.LeaderboardData
    )
            .selections(RootSelections.root)
            .build()

    /**
     * Writes the variable name before its value, so the writer must already be inside an open JSON
     * object.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    }

    /**
     * Wraps the response adapter with obj so that it reads the fields inside the data object.
     */
    override fun adapter(): Adapter<LeaderboardQueryData2> = ResponseAdapters.obj()

    override fun toString(): String = "LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(leaderboardName=$leaderboardName)"
}
