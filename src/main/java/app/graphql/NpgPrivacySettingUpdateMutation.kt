/*
 * Describes the privacy setting update mutation, which sends one structured input object and
 * parses the reply into NpgPrivacySettingUpdateData. Its name and identifier live in companion
 * constants, so other code can refer to them without building an instance; name() and id() just
 * return them.
 */
package app.graphql

import app.graphql.adapters.PrivacySettingUpdateInputAdapter
import app.graphql.ngp.NpgPrivacySettingUpdateSelections
import app.graphql.response.NpgPrivacySettingUpdateDataAdapter
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.schema.PrivacySettingUpdateInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class NpgPrivacySettingUpdateMutation(
    val input: PrivacySettingUpdateInput,
) : Mutation<NpgPrivacySettingUpdateData> {
    companion object {
        const val OPERATION_ID = "08dd456d-4160-4bf7-8d66-37e4eb5b5228"
        const val OPERATION_NAME = "NpgPrivacySettingUpdate"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", AcceptInvitationRoot.root).selections(NpgPrivacySettingUpdateSelections.list).build()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key must be written before PrivacySettingUpdateInputAdapter emits the nested object,
        // otherwise the object would have no name inside the enclosing JSON object.
        writer.name("input")
        PrivacySettingUpdateInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<NpgPrivacySettingUpdateData> = NpgPrivacySettingUpdateDataAdapter.obj()
    override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    override fun name(): String = OPERATION_NAME
    override fun id(): String = OPERATION_ID
}
