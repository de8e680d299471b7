/*
 * Defines a GraphQL query that takes a list of user ids and returns NgpPlayersSocialData, decoded
 * through NgpPlayersSocialAdapter against the NgpPlayersSocialSelections field tree. The id list
 * is the only variable, so it alone drives serialisation, equality, hashing and toString.
 */
package app.graphql

import app.graphql.adapter.NgpPlayersSocialAdapter
import app.graphql.ngp.NgpPlayersSocialSelections
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class NgpPlayersSocialQuery(
    val userIds: List<String>
) : Query<NgpPlayersSocialData> {
    override fun adapter(): Adapter<NgpPlayersSocialData> = NgpPlayersSocialAdapter.obj()

    /**
     * Always throws IllegalStateException, so nothing can read the query text from this class.
     */
    override fun document(): String = throw IllegalStateException(
        "The query document was removed from this operation. " +
            "Use generateQueryDocument.set(true) if you need it"
    )

    override fun id(): String =
        "a9f3fa9a-aeb9-4f99-bc2e-789a977ab577"

    override fun name(): String = "NgpPlayersSocial"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", GraphQlRoots.type).selections(NgpPlayersSocialSelections.root).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("userIds")
        // StringAdapter.list() writes the ids as one JSON array in list order, passing each
        // element through StringAdapter.
        StringAdapter.list().toJson(writer, customScalarAdapters, userIds)
    }

    override fun toString() = "NgpPlayersSocialQuery(userIds=$userIds)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NgpPlayersSocialQuery) return false

        // List equality is element-wise and order-sensitive, so ["a","b"] and ["b","a"] make
        // different queries, and a repeated id changes the result too.
        if (userIds != other.userIds) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the list's own hash, which also depends on order, keeping hashCode consistent with
        // equals.
        var result = userIds.hashCode()
        return result
    }

    companion object
}
