/*
 * Describes the response of the oAuth2Login mutation field for Apollo. The field takes
 * authorizationCode and state from operation variables, while authorizationType is fixed in the
 * selection itself to the literal value AUTHORIZATION_CODE, so callers cannot vary it. The
 * non-null outcome is checked by __typename for OAuth2LoginOutcome. Its non-null account is then
 * checked by __typename for Account before the shared Account fragment selections apply. The four
 * lists build from the inside out, starting with accountFields, because each one embeds the one
 * declared above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.Account
import com.netflix.nfgsdk.internal.graphql.data.type.AccountTypes
import com.netflix.nfgsdk.internal.graphql.data.type.AuthTypes
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarTypes

// GraphQL selections for oAuth2Login.
object OAuth2LoginSelections {
    private val accountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ScalarTypes.string().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Account",
            possibleTypes = listOf(
                "Account",
            )
        )
            .selections(
                selections = Account.selections
            )
            .build(),
    )

    private val account: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "account",
            type = AccountTypes.account().notNull()
        )
            .selections(
                selections = accountFields
            )
            .build(),
    )

    /**
     * If the outcome's __typename is anything other than OAuth2LoginOutcome, no account is read
     * and only the type name is kept.
     */
    private val outcome: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ScalarTypes.string().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "OAuth2LoginOutcome",
            possibleTypes = listOf(
                "OAuth2LoginOutcome",
            )
        )
            .selections(
                selections = account
            )
            .build(),
    )

    /**
     * Each argument pairs a definition from MutationType with its value. A CompiledVariable is
     * filled from the operation's variables, while the plain string stays a fixed value of this
     * selection.
     */
    private val oAuth2Login: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "oAuth2Login",
            type = AuthTypes.outcome().notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        MutationType.authorizationCode()
                    ).value(
                        value = CompiledVariable("authorizationCode")
                    ).build(),
                    CompiledArgument.Builder(
                        MutationType.authorizationType()
                    ).value(
                        value = "AUTHORIZATION_CODE"
                    ).build(),
                    CompiledArgument.Builder(
                        MutationType.state()
                    ).value(
                        value = CompiledVariable("state")
                    ).build(),
                )
            )
            .selections(
                selections = outcome
            )
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = oAuth2Login
}
