/*
 * Describes a GraphQL mutation that submits a batch of stat inputs in one request. The client
 * takes the expected response shape from rootField, decodes the reply through adapter and writes
 * the batch as a JSON array with serializeVariables. No query text is kept, so id and name
 * identify the operation.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import r5.SubmitStatsBatchDataAdapter
import app.graphql.ngp.SubmitStatsBatchMutationSelections
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.adapters.StatInputAdapter

class SubmitStatsBatchMutation(
  statsArray: ArrayList<StatInput>,
) : Mutation<Mutation.Data> {
    /**
     * Holds the same ArrayList object that was passed in, not a copy, so later changes to that
     * list show up in serialization, equals and hashCode.
     */
    val statsArray: List<StatInput> = statsArray

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = AcceptInvitationRoot.type,
    )
    .selections(
      selections = SubmitStatsBatchMutationSelections.root
    )
    .build()

    override fun adapter(): Adapter<Mutation.Data> = SubmitStatsBatchDataAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("statsArray")
        // Each StatInput is written as a JSON object inside one array; an empty list becomes [].
        StatInputAdapter.obj().list().toJson(writer, customScalarAdapters, statsArray)
    }

    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun id(): String = "981a2843-c97f-4e7d-bcc3-5e7bc51e0647"

    override fun name(): String = "SubmitStatsBatch"

    override fun toString() = "SubmitStatsBatchMutation(statsArray=$statsArray)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitStatsBatchMutation) return false
        if (statsArray != other.statsArray) return false
        return true
    }

    override fun hashCode(): Int = statsArray.hashCode()

    companion object
}
