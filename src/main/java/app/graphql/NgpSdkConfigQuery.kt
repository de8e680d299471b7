/*
 * Describes an Apollo query that takes optional SdkConfigParams and yields NgpSdkConfigData. The
 * client identifies it by a fixed id and name, builds the expected selection tree from rootField,
 * writes the params variable with serializeVariables, and parses the response with the adapter
 * from adapter(). Two queries with equal params are equal.
 */
package app.graphql

import app.graphql.adapters.SdkConfigParamsAdapter
import app.graphql.schema.GraphQlRoots
import app.graphql.schema.SdkConfigParams
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.response.NgpSdkConfigDataAdapter
import app.graphql.ngp.NgpSdkConfigSelections

class NgpSdkConfigQuery(
    val params: SdkConfigParams?,
) : Query<NgpSdkConfigData> {
    override fun id(): String = "146f4da5-a449-48dd-b229-911a948ad009"

    override fun name(): String = "NgpSdkConfig"

    /**
     * Always throws IllegalStateException through error(), so no query text is available from this
     * object.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", GraphQlRoots.root.type())
            .selections(NgpSdkConfigSelections.root)
            .build()

    override fun adapter(): Adapter<NgpSdkConfigData> = NgpSdkConfigDataAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the params key even when params is null; the nullable adapter then emits a JSON
        // null for it.
        writer.name("params")
        SdkConfigParamsAdapter.obj().nullable().toJson(writer, customScalarAdapters, params)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpSdkConfigQuery) return false
        return params == other.params
    }

    override fun hashCode(): Int = params.hashCode()

    override fun toString(): String = "NgpSdkConfigQuery(params=$params)"
}
