/*
 * Apollo compiled selections of the signupFlowState fragment on NGPSignupFlowState: the flow key,
 * the mode (its __typename and the mode fields of SignupSelections) and the error with its reason
 * and alert dialog. The signup mutations select it under the names SignupFlowStateSelections,
 * SignupFlowStateFragmentSelections and NgpSignupFlowState, as property or function.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.LocalizedStringSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.SignupSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ActionButton
import com.netflix.nfgsdk.internal.graphql.data.type.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString

object SignupFlowStateSelections {
  private val localizedStringTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
      "OctoberSkyCountryName", "PulseLocalString")

  private fun localized(name: String): CompiledSelection =
    CompiledField.Builder(name, LocalizedString.type).selections(listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("LocalizedString", localizedStringTypes)
        .selections(LocalizedStringSelections.selections()).build(),
    )).build()

  private fun action(name: String): CompiledSelection =
    CompiledField.Builder(name, ActionButton.type).selections(listOf(localized("label"))).build()

  private val alertSelections: List<CompiledSelection> = listOf(
    localized("title"),
    localized("message"),
    CompiledField.Builder("errorCode", GraphQLString.type).build(),
    action("dismissAction"),
    action("secondaryAction"),
  )

  private val errorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("reason", GraphQLString.type).build(),
    CompiledField.Builder("alert", AuthFailureError.type).selections(alertSelections).build(),
  )

  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("flowKey", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("mode", InterfaceType.Builder("NGPSignupMode").build())
      .selections(SignupSelections.selections()).build(),
    CompiledField.Builder("error", ObjectType.Builder("NGPSignupError").build())
      .selections(errorSelections).build(),
  )

  val selections: List<CompiledSelection>
    get() = root

  @JvmStatic
  fun selections(): List<CompiledSelection> = root

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
