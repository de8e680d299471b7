/*
 * Describes the response shape of an account upgrade mutation. The ngpAccountUpgrade field takes
 * its argument from the options variable and reads the result through the signup flow state
 * fragment. selections() exposes this list to callers.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateSelections as SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AccountUpgradeType
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

object AccountUpgradeQuery {
  /**
   * __typename is selected beside the fragment so its value can be checked against
   * NGPSignupFlowState, the only type the fragment accepts.
   */
  private val fragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    )
    .selections(SignupFlowStateFragmentSelections.root())
    .build()
  )

  /**
   * ngpAccountUpgrade is declared nullable, so the whole result may be absent, and it must be
   * declared after fragmentSelections.
   */
  private val accountUpgradeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpAccountUpgrade",
      type = AccountUpgradeType.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(MutationType.accountUpgradeArgument)
      .value(CompiledVariable("options"))
      .build()
    ))
    .selections(fragmentSelections)
    .build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = accountUpgradeFields
}
