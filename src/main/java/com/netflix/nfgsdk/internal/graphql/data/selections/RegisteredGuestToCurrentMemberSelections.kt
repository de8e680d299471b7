/*
 * Declares, as Apollo compiled selections, what the ngpRegisteredGuestToCurrentMember root field
 * requests and how its locale argument binds to the operation's locale variable. The inner list
 * asks for __typename and, only when the result's runtime type is NGPSignupFlowState, the fields
 * in SignupFlowStateSelections. The outer list wraps that inner list under the root field. Kotlin
 * initialises object properties top to bottom, so each list must be declared after the one it
 * references.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.RootOperation
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowResult

/**
 * Selections for:
 *
 * ngpRegisteredGuestToCurrentMember(locale: $locale) {
 *     __typename
 *     ...NGPSignupFlowState
 * }
 */
object RegisteredGuestToCurrentMemberSelections {
    /**
     * __typename is always requested so the response parser can tell whether the
     * NGPSignupFlowState fragment applies to the returned object.
     */
    private val __signupSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPSignupFlowState",
            possibleTypes = listOf("NGPSignupFlowState")
        )
            .selections(selections = SignupFlowStateSelections.selections)
            .build()
    )

    /**
     * The argument value is a one-entry map binding the key locale to the operation variable of
     * the same name, unlike the bare CompiledVariable values in SignupAccountConfirmSelections.
     */
    private val __registeredGuestSelections: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                "ngpRegisteredGuestToCurrentMember",
                SignupFlowResult.type
            )
                .arguments(
                    listOf<CompiledArgument>(
                        CompiledArgument.Builder(
                            RootOperation.registeredGuestToCurrentMemberLocale
                        )
                            .value(mapOf<String, CompiledVariable>(
                                "locale" to CompiledVariable("locale"),
                            ))

                            .build()
                    )
                )
                .selections(selections = __signupSelections)
                .build()
        )


    @JvmStatic
    public val selections: List<CompiledSelection> = __registeredGuestSelections

}
