/*
 * Describes one leaderboard-entry query for the Apollo client. It is keyed by a leaderboard name
 * and identified by a fixed operation id rather than by query text. It writes that name as its
 * only variable and reads the reply through a shared data adapter, under a root field built from
 * prebuilt selections. Two instances with the same name are equal, so they can stand for the same
 * request.
 */
package app.graphql

import app.graphql.ngp.LeaderboardCurrentPlayerEntrySelections
import app.graphql.schema.GraphQlRoots
import app.graphql.typeadapters.LeaderboardDataTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class LeaderboardCurrentPlayerEntryQuery(val leaderboardName: String) :
    Query<LeaderboardCurrentPlayerEntryData> {

    companion object {
        const val OPERATION_ID = "492ded3b0a721d76dac886d48d6783959a68bb35d44fc26111f092d8cae65a4c"
        const val OPERATION_NAME = "LeaderboardCurrentPlayerEntry"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LeaderboardCurrentPlayerEntryQuery &&
            leaderboardName == other.leaderboardName
    }

    override fun hashCode(): Int {
        return leaderboardName.hashCode()
    }

    override fun id(): String = OPERATION_ID

    /**
     * Any call throws IllegalStateException, so callers must rely on id() and not on the query
     * text.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This key must match the variable name the operation declares, because GraphQL binds
        // variables by name.
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    }

    override fun adapter(): Adapter<LeaderboardCurrentPlayerEntryData> = LeaderboardDataTypeAdapter.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", GraphQlRoots.LeaderboardDataAdapter.type)
            .selections(LeaderboardCurrentPlayerEntrySelections.root)
            .build()
    }

    override fun toString(): String {
        return "LeaderboardCurrentPlayerEntryQuery(" +
            "leaderboardName=${leaderboardName})"
    }
}
