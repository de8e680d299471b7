/*
 * Describes the response of the ngpSignupNavigateBack mutation field, which takes the flowKey
 * variable and returns a nullable signup flow state. When __typename is NGPSignupFlowState, the
 * fields come from SignupFlowStateFragmentSelections. The registration submit selections use that
 * same body, so changing it reshapes both results.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateSelections as SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignInFailed as SignupFlowStateResult
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

/**
 * Compiled selection set for the ngpSignupNavigateBack field.
 */
object SignupNavigateBackSelections {
  /**
   * Calling SignupFlowStateFragmentSelections.root() here makes that object initialize before this
   * list is built.
   */
  private val fragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringScalar.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    ).selections(
      selections = SignupFlowStateFragmentSelections.root()
    ).build()
  )

  /**
   * The operation must declare the flowKey variable under that exact name for this argument to
   * resolve.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSignupNavigateBack",
      type = SignupFlowStateResult.Companion.type()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.Companion.signupNavigateBackFlowKey()
        ).value(CompiledVariable("flowKey")).build()
      )
    ).selections(
      selections = fragmentSelections
    ).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
