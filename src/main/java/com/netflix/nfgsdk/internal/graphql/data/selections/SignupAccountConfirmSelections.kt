/*
 * Declares the Apollo compiled selection tree for the ngpSignupAccountConfirm root field, which
 * takes the operation's fields and flowKey variables as its two arguments. The tree has three
 * levels. The root field comes first. Below it sit __typename, the NGPSignupFlowState fragment and
 * an account field. Inside account are __typename and the Account fragment. Each list is built
 * from the one declared above it, and Kotlin initialises object properties top to bottom. A
 * reference to a later property would therefore see null, so the declaration order must be kept.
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
import com.netflix.nfgsdk.internal.graphql.data.type.RootOperation
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowResult

/**
 * Selections for:
 *
 * ngpSignupAccountConfirm(fields: $fields, flowKey: $flowKey) {
 *     __typename
 *     ...NGPSignupFlowState
 *     account {
 *         ...Account
 *     }
 * }
 */
object SignupAccountConfirmSelections {
    /**
     * Innermost level: __typename lets the parser decide whether the object is an Account, and
     * only then are the fields from AccountSelections read.
     */
    private val __accountSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Account",
            possibleTypes = listOf("Account")
        )
            .selections(selections = AccountSelections.selections)
            .build()
    )

    /**
     * The fragment and the account field are siblings, so account is requested whatever the
     * runtime type. Account.type is not wrapped in notNull, so a null account is accepted.
     */
    private val __signupSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPSignupFlowState",
            possibleTypes = listOf("NGPSignupFlowState")
        )
            .selections(selections = SignupFlowStateSelections.selections)
            .build(),
        CompiledField.Builder("account", Account.type)
            .selections(selections = __accountSelections)
            .build()
    )

    /**
     * Both arguments take their definitions from RootOperation and bind directly to operation
     * variables. Their values are therefore supplied when the operation runs, not fixed here.
     */
    private val __confirmSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "ngpSignupAccountConfirm",
            SignupFlowResult.type
        )
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(
                        RootOperation.signupAccountConfirmFields
                    )
                        .value(CompiledVariable("fields"))
                        .build(),
                    CompiledArgument.Builder(
                        RootOperation.signupAccountConfirmFlowKey
                    )
                        .value(CompiledVariable("flowKey"))
                        .build()
                )
            )
            .selections(selections = __signupSelections)
            .build()
    )


    /**
     * Public entry point; it returns the same list instance as __confirmSelections.
     */
    @JvmStatic
    public val selections: List<CompiledSelection> = __confirmSelections

}
