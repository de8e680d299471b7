/*
 * Describes a GraphQL query with no variables that fetches login configuration and parses the
 * reply into NgpLoginConfigurationData.
 */
package app.graphql

import app.graphql.ngp.NgpLoginConfigurationSelections
import app.graphql.response.NgpLoginConfigurationDataAdapter
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * This is a plain class rather than a data class, so two instances are equal only when they are
 * the same object.
 */
class LoginConfigurationQuery : Query<NgpLoginConfigurationData> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", GraphQlRoots.root).selections(NgpLoginConfigurationSelections.list).build()
    /**
     * Writes nothing, because the query takes no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}
    override fun adapter(): Adapter<NgpLoginConfigurationData> = NgpLoginConfigurationDataAdapter.obj()
    /**
     * Throws on every call, like the other operations, so only name() and id() identify it.
     */
    override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    override fun name(): String = "NgpLoginConfiguration"
    override fun id(): String = "9cd5b32f-3794-46c0-aca2-fc4cb40cac40"
}
