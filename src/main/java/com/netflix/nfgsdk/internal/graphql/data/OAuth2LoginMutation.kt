/*
 * The OAuth2 login mutation as the login request sends it: the authorization code and state go in
 * (the authorization type is fixed to AUTHORIZATION_CODE, as in OAuth2LoginSelections), and
 * oAuth2Login, read as login, comes back as an OAuth2LoginOutcome holding the signed-in account
 * with its profiles, whose icons come in the asked-for size.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.OAuth2LoginMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSizeType
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

data class OAuth2LoginMutation(
    val authorizationCode: String,
    val state: String,
    val profileIconSize: ImageSizeType,
) : Mutation<OAuth2LoginMutation.Data> {
    override fun document(): String = DOCUMENT

    override fun id(): String = name()

    override fun name(): String = "OAuth2Login"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
        writer.name("authorizationCode")
        writer.value(authorizationCode)
        writer.name("state")
        writer.value(state)
        writer.name("profileIconSize")
        writer.value(profileIconSize.value())
    }

    override fun adapter(): Adapter<Data> = OAuth2LoginMutationResponseAdapter.Data

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = MutationType.type).build()

    data class Data(val login: Login?) : Mutation.Data

    /** The outcome always is an OAuth2LoginOutcome, so its one member is always there. */
    data class Login(val __typename: String, val onLoginSuccess: OnLoginSuccess)

    data class OnLoginSuccess(val fragments: Fragments)

    /** The account of the outcome, read as the shared account fragment. */
    data class Fragments(val accountDataFragment: AccountFragment)

    companion object {
        val DOCUMENT: String =
            "mutation OAuth2Login(\$authorizationCode: String!, \$state: String!, \$profileIconSize: ProfileIconSize!) { " +
                "login: oAuth2Login(authorizationCode: \$authorizationCode, authorizationType: AUTHORIZATION_CODE, state: \$state) { " +
                "__typename ... on OAuth2LoginOutcome { account { __typename ...accountFields } } } }  " +
                "fragment " + RefreshAccountQuery.documentText().substringAfter("fragment ")
    }
}
