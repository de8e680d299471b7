/*
 * Describes a GraphQL mutation with no variables whose response is read into
 * VendPlayerAuthorizationCodeData. rootField joins the AcceptInvitationRoot type with
 * VendAuthorizationSelections, adapter reads the response, and name and id identify the operation
 * because document never returns text.
 */
package app.graphql

import app.graphql.adapter.VendAuthorizationDataAdapter
import app.graphql.ngp.VendAuthorizationSelections
import app.graphql.schema.AcceptInvitationRoot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class VendPlayerAuthorizationCodeMutation : Mutation<VendPlayerAuthorizationCodeData> {

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", AcceptInvitationRoot.type).selections(VendAuthorizationSelections.root).build()

    override fun adapter(): Adapter<VendPlayerAuthorizationCodeData> = VendAuthorizationDataAdapter.obj()

    /**
     * Always throws IllegalStateException, so any caller that needs the operation text fails.
     */
    override fun document(): String {
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    override fun name(): String = "NgpVendPlayerAuthorizationCode"

    override fun id(): String = "55768acb-7e0e-4c64-9b7d-ac6ed4183dd5"

    /**
     * Left empty because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    companion object
}
