/*
 * Describes one Apollo mutation that sends a single PlayerPrivacyAddBlockInput. Apollo identifies
 * it by id() and name(), writes the input with serializeVariables, and reads the reply through
 * adapter(). rootField() gives the reply's shape, rooted at AcceptInvitationRoot.type.
 */
package app.graphql

import app.graphql.adapters.PlayerPrivacyAddBlockInputAdapter
import app.graphql.ngp.NgpPlayerPrivacyAddBlockSelections
import app.graphql.response.NgpPlayerPrivacyAddBlockDataAdapter
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.schema.PlayerPrivacyAddBlockInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class NgpPlayerPrivacyAddBlockMutation(
    val input: PlayerPrivacyAddBlockInput,
) : Mutation<NgpPlayerPrivacyAddBlockData> {
    override fun id(): String = "64d4093e-fc65-4d27-b126-8456f2f1c33d"

    override fun name(): String = "NgpPlayerPrivacyAddBlock"

    /**
     * Always throws IllegalStateException, because the operation text is not kept in this class.
     */
    override fun document(): String =
        error("""The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it""")

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // obj() wraps the input adapter so that it opens and closes the nested JSON object around
        // the input's fields.
        PlayerPrivacyAddBlockInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<NgpPlayerPrivacyAddBlockData> = NgpPlayerPrivacyAddBlockDataAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", AcceptInvitationRoot.type).selections(NgpPlayerPrivacyAddBlockSelections.root).build()

    companion object
}
