/*
 * Describes the LeaderboardInfo query for the Apollo runtime. It writes its single leaderboardName
 * variable as JSON, supplies the root selections that shape the response, and decodes the reply
 * into LeaderboardInfoData through LeaderboardInfoDataAdapter.
 */
package app.graphql

import app.graphql.adapter.LeaderboardInfoDataAdapter
import app.graphql.ngp.LeaderboardInfoSelections
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

data class LeaderboardInfoQuery(val leaderboardName: String) : Query<LeaderboardInfoData> {
    override fun name() = "LeaderboardInfo"

    /**
     * Builds a new root field on each call from the shared LeaderboardInfoSelections.root tree.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = GraphQlRoots.rootType())
            .selections(selections = LeaderboardInfoSelections.root)
            .build()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes only this name and value, and leaves the enclosing JSON object to the caller; for
        // example, a name of weekly gives "leaderboardName":"weekly".
        writer.name("leaderboardName")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    }

    override fun toString() = "LeaderboardInfoQuery(leaderboardName=$leaderboardName)"

    /**
     * obj() wraps the adapter so that it reads and writes a JSON object.
     */
    override fun adapter(): Adapter<LeaderboardInfoData> = LeaderboardInfoDataAdapter.adapter.obj()
    /**
     * Always throws, so callers get no query text and must identify the operation by id().
     */
    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    override fun id() = "9f61ee2a-967c-40e6-9a0a-6ae9b4783e70"

    companion object
}
