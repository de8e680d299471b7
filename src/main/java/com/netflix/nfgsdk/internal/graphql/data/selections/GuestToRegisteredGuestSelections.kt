/*
 * Describes the response shape of the mutation field ngpNonRegisteredGuestToRegisteredGuest as an
 * Apollo compiled selection tree. The outer field binds its two arguments to the operation
 * variables fields and flowKey. Its object is read through signupFlowState, which always asks for
 * __typename and applies the shared NgpSignupFlowState fragment selections only when that type
 * name is NGPSignupFlowState. Only selections is public, and it returns the prebuilt top-level
 * list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateSelections as NgpSignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.GuestTypes
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarTypes

// GraphQL selections for the non-registered guest to registered guest conversion.
object GuestToRegisteredGuestSelections {
    /**
     * Must stay declared above guestToRegisteredGuest, because object properties initialize top to
     * bottom and the outer field embeds this list when it is built. The __typename field lets the
     * inline fragment be matched against the concrete type of each returned object.
     */
    private val signupFlowState: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ScalarTypes.string().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPSignupFlowState",
            possibleTypes = listOf(
                "NGPSignupFlowState",
            )
        )
            .selections(
                selections = NgpSignupFlowState.selections
            )
            .build(),
    )

    /**
     * The field type has no notNull, so a null result is accepted here. CompiledVariable only
     * names the variables, and their values come from the operation at run time.
     */
    private val guestToRegisteredGuest: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpNonRegisteredGuestToRegisteredGuest",
            type = GuestTypes.registeredGuest()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        MutationType.fields()
                    ).value(
                        value = CompiledVariable("fields")
                    ).build(),
                    CompiledArgument.Builder(
                        MutationType.flowKey()
                    ).value(
                        value = CompiledVariable("flowKey")
                    ).build(),
                )
            )
            .selections(
                selections = signupFlowState
            )
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = guestToRegisteredGuest
}
