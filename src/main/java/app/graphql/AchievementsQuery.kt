/*
 * Describes a GraphQL query with no variables whose response is read into AchievementsData.
 * rootField joins the root type with the AchievementsSelections selection set, adapter reads the
 * response, and id and name identify the operation because document never returns text.
 */
package app.graphql

import app.graphql.adapter.AchievementsDataAdapter
import app.graphql.ngp.AchievementsSelections
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class AchievementsQuery : Query<AchievementsData> {

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", GraphQlRoots.type).selections(AchievementsSelections.root).build()
    }

    override fun adapter(): Adapter<AchievementsData> {
        return AchievementsDataAdapter.obj()
    }

    /**
     * Always throws IllegalStateException, so any code path that asks for the operation text
     * fails.
     */
    override fun document(): String {
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    override fun id(): String = "5d6ebdb7-bf2f-4a21-9272-0cfacac94f67"

    override fun name(): String = "Achievements"

    /**
     * Writes nothing, because this query takes no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    companion object
}
