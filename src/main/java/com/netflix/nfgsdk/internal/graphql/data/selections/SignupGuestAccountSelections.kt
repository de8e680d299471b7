/*
 * Describes the guest account signup mutation: ngpSignupGuestAccount takes an input object built
 * inline around the locale variable and reads back a result that may be a signup flow state and
 * may carry an account. The shared lists from AccountSelections and SignupFlowStateSelections
 * supply the inner fields, and the lists here only add __typename checks and the wiring between
 * levels.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetrics as Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignInFailed as SignupGuestAccountResult

/**
 * Compiled selection set for the ngpSignupGuestAccount mutation field.
 */
object SignupGuestAccountSelections {
    private val accountSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            "__typename", GraphQLString.Companion.type().notNull()
        ).build(),
        CompiledFragment.Builder(
            "Account",
            listOf("Account")
        ).selections(AccountSelections.selections()).build()
    )

    /**
     * The account field sits outside the fragment, so it is selected whatever type the result has,
     * while the NGPSignupFlowState fields apply only when __typename is exactly
     * NGPSignupFlowState. Here account is nullable, unlike in the SSO login selections.
     */
    private val signupSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            "__typename", GraphQLString.Companion.type().notNull()
        ).build(),
        CompiledFragment.Builder(
            "NGPSignupFlowState", listOf("NGPSignupFlowState")
        ).selections(SignupFlowStateSelections.selections()).build(),
        CompiledField.Builder(
            "account", Account.Companion.type()
        ).selections(accountSelections).build()
    )

    /**
     * The argument value is a map, which stands for the input object literal {locale: $locale}, so
     * the caller supplies only the locale variable and the object around it is fixed here.
     */
    private val guestAccountField = listOf<CompiledSelection>(
        CompiledField.Builder(
            "ngpSignupGuestAccount",
            SignupGuestAccountResult.Companion.type()
        )
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(Mutation.Companion.signupGuestAccountInput())
                        .value(
                            mapOf<String, Any>(
                                "locale" to CompiledVariable("locale")
                            )
                        )
                        .build()
                )
            )
            .selections(signupSelections)
            .build()
    )

    @JvmStatic
    fun selections(): List<CompiledSelection> {
        return guestAccountField
    }
}
