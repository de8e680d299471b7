/*
 * Defines a GraphQL query with no variables, decoded by NgpPlayerPrivacyBlocksAdapter into
 * NgpPlayerPrivacyBlocksData and shaped by the NgpPlayerPrivacyBlocksSelections field tree. It
 * carries no query text, only an id and a name.
 */
package app.graphql

import app.graphql.adapter.NgpPlayerPrivacyBlocksAdapter
import app.graphql.ngp.NgpPlayerPrivacyBlocksSelections
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Overrides neither equals nor hashCode, so two instances are equal only when they are the same
 * object.
 */
class NgpPlayerPrivacyBlocksQuery : Query<NgpPlayerPrivacyBlocksData> {
    override fun adapter(): Adapter<NgpPlayerPrivacyBlocksData> = NgpPlayerPrivacyBlocksAdapter.obj()

    /**
     * Always throws IllegalStateException; only id() and name() identify this operation.
     */
    override fun document(): String = throw IllegalStateException(
        "The query document was removed from this operation. " +
            "Use generateQueryDocument.set(true) if you need it"
    )

    override fun id(): String =
        "cbe59b00-14ca-42be-9d76-cd2b8cb93c94"

    override fun name(): String = "NgpPlayerPrivacyBlocks"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", GraphQlRoots.type).selections(NgpPlayerPrivacyBlocksSelections.root).build()

    /**
     * Writes nothing, since the query takes no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
    }

    companion object
}
