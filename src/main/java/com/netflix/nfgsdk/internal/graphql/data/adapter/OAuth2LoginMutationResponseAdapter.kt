/*
 * Reads the OAuth2 login mutation's reply: login holds its __typename and the account, which is
 * read as `{ __typename ...accountFields }` into an AccountFragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateImpl_ResponseAdapter

object OAuth2LoginMutationResponseAdapter {
    /**
     * Shared adapter for the account field. Spread is given AccountFragmentAdapter, a builder that
     * wraps the parsed fragment in OAuth2LoginMutation.Fragments, the type name "Account", and a
     * getter of accountDataFragment; obj() then applies the result to the nested JSON object.
     */
    private val account = SignupFlowStateImpl_ResponseAdapter.Spread(
        AccountFragmentAdapters.AccountFragmentAdapter, { _, fragment -> OAuth2LoginMutation.Fragments(fragment) },
        { "Account" }, { it.accountDataFragment }
    ).obj()

    object Login : Adapter<OAuth2LoginMutation.Login> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "account")

        // Both keys are required and an absent one throws via missingField. The fragments are
        // always wrapped in OnLoginSuccess, so every Login read here has onLoginSuccess set.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuth2LoginMutation.Login {
            var typename: String? = null
            var fragments: OAuth2LoginMutation.Fragments? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> fragments = account.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return OAuth2LoginMutation.Login(
                typename ?: missingField(reader, "__typename"),
                OAuth2LoginMutation.OnLoginSuccess(fragments ?: missingField(reader, "account")),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuth2LoginMutation.Login) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("account")
            // Writes onLoginSuccess.fragments back through the same account adapter used for
            // reading.
            account.toJson(writer, customScalarAdapters, value.onLoginSuccess.fragments)
        }
    }

    /**
     * Data is built by Root from the field name "login", a nullable Login adapter, the Data
     * constructor and a getter of login, then wrapped in obj(). A null login therefore passes
     * through as null.
     */
    val Data: Adapter<OAuth2LoginMutation.Data> = NgpAccountUpgradeMutation_ResponseAdapter.Root(
        "login", Login.obj().nullable(), OAuth2LoginMutation::Data, { it.login }
    ).obj()
}
