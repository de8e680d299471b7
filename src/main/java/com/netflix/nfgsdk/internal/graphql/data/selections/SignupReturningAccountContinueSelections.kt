/*
 * Builds the fixed Apollo selection tree for the ngpSignupReturningAccountContinue field. The
 * field takes the caller's flowKey variable and a constant true flag. When the result's __typename
 * is NGPSignupFlowState, it reads the fields of the shared SignupFlowStateSelections fragment.
 * Both lists are built once, inner before outer, when the object is first used, and root() hands
 * back that same list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.SignInFailed

public object SignupReturningAccountContinueSelections {
    /**
     * __typename is always requested so a response can be matched to the NGPSignupFlowState type
     * condition; a result of any other type yields only its type name.
     */
    private val signupFlowStateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
    name = "__typename",
    type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
    typeCondition = "NGPSignupFlowState",
    possibleTypes = listOf("NGPSignupFlowState")
    ).selections(SignupFlowStateSelections.root()).build())


    private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
    name = "ngpSignupReturningAccountContinue",
    type = SignInFailed.type
    ).arguments(listOf(
    com.apollographql.apollo.api.CompiledArgument.Builder(
    MaturityLevel.ngpSignupReturningAccountContinueFlowKey
    ).value(com.apollographql.apollo.api.CompiledVariable("flowKey")).build(),
    com.apollographql.apollo.api.CompiledArgument.Builder(
    MaturityLevel.ngpSignupReturningAccountContinueFlag
    ).value(true).build())).selections(signupFlowStateSelections).build())

    @JvmStatic
    public fun root(): List<CompiledSelection> = rootSelections
}
