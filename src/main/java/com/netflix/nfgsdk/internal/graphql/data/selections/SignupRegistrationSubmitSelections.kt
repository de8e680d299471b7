/*
 * Describes the response of the ngpSignupRegistrationSubmit mutation field, which binds three
 * arguments to the fields, flowKey and isTrialOnly variables and returns a nullable signup flow
 * state. The result is read through the NGPSignupFlowState fragment, whose body comes from
 * SignupFlowStateFragmentSelections, so it has the same shape as the navigate-back result.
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
 * Compiled selection set for the ngpSignupRegistrationSubmit field.
 */
object SignupRegistrationSubmitSelections {
  /**
   * The non-null __typename decides whether the NGPSignupFlowState fragment is read. A result of
   * any other type yields no fragment fields.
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
   * Each CompiledVariable names an operation variable. Renaming fields, flowKey or isTrialOnly in
   * the operation without changing the name here breaks that argument's binding.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSignupRegistrationSubmit",
      type = SignupFlowStateResult.Companion.type()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.Companion.signupRegistrationSubmitFields()
        ).value(CompiledVariable("fields")).build(),
        CompiledArgument.Builder(
          Mutation.Companion.signupRegistrationSubmitFlowKey()
        ).value(CompiledVariable("flowKey")).build(),
        CompiledArgument.Builder(
          Mutation.Companion.signupRegistrationSubmitIsTrialOnly()
        ).value(CompiledVariable("isTrialOnly")).build()
      )
    ).selections(
      selections = fragmentSelections
    ).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
