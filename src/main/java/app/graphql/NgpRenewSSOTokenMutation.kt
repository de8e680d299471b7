/*
 * Defines a GraphQL mutation that sends one SSO token string and returns NgpRenewSSOTokenData,
 * read through NgpRenewSSOTokenAdapter. Its root field is built on AcceptInvitationRoot.type with
 * the NgpRenewSSOTokenSelections tree, whereas the queries in this package use GraphQlRoots.type.
 * The token is the only variable and the sole input to equals, hashCode and toString.
 */
package app.graphql

import app.graphql.adapter.NgpRenewSSOTokenAdapter
import app.graphql.ngp.NgpRenewSSOTokenSelections
import app.graphql.schema.AcceptInvitationRoot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NgpRenewSSOTokenMutation(
    val ssoToken: String
) : Mutation<NgpRenewSSOTokenData> {
    override fun adapter(): Adapter<NgpRenewSSOTokenData> = NgpRenewSSOTokenAdapter.obj()

    /**
     * Always throws IllegalStateException, so only id() and name() identify the mutation.
     */
    override fun document(): String = throw IllegalStateException(
        "The query document was removed from this operation. " +
            "Use generateQueryDocument.set(true) if you need it"
    )

    override fun id(): String =
        "50cc3cb8-576b-42d4-8993-89f3710cf63d"

    override fun name(): String = "NgpRenewSSOToken"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", AcceptInvitationRoot.type).selections(NgpRenewSSOTokenSelections.root).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Writes the token as a JSON string under the key ssoToken.
        writer.name("ssoToken")
        StringAdapter.toJson(writer, customScalarAdapters, ssoToken)
    }

    override fun toString() = "NgpRenewSSOTokenMutation(ssoToken=$ssoToken)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NgpRenewSSOTokenMutation) return false

        // Mutations with equal tokens compare equal and, through hashCode below, hash alike.
        if (ssoToken != other.ssoToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ssoToken.hashCode()
        return result
    }

    companion object
}
