/*
 * Selections of NgpRenewSSOToken: renewSSOToken(ssoToken: $ssoToken) with its __typename and the
 * one field of each union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewed
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewedReason
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenRenewalOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEventHandler

object NgpRenewSSOTokenMutationSelections {
  /**
   * On the renewed branch, `ssoToken` is non-null, so a renewal always carries a token string.
   */
  private val onSSOTokenRenewed: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ssoToken",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * `reason` is nullable: a not-renewed outcome may give no reason.
   */
  private val onSSOTokenNotRenewed: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = SSOTokenNotRenewedReason.type
    ).build()
  )

  /**
   * Each type condition and its possible type are read from the type objects' `.name` rather than
   * written as literals; the renewed branch uses `SocialEventHandler.type.name`. `__typename` is
   * required so one of the two branches can be matched.
   */
  private val renewSSOToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = SocialEventHandler.type.name,
      possibleTypes = listOf(SocialEventHandler.type.name)
    ).selections(onSSOTokenRenewed).build(),
    CompiledFragment.Builder(
      typeCondition = SSOTokenNotRenewed.type.name,
      possibleTypes = listOf(SSOTokenNotRenewed.type.name)
    ).selections(onSSOTokenNotRenewed).build()
  )

  /**
   * Unlike most of these selections, `root` is a property, not a function. `renewSSOToken` has no
   * `notNull`, so the outcome may be null. The argument definition is built inline under the name
   * `ssoToken` and bound to `$ssoToken`.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "renewSSOToken",
      type = SSOTokenRenewalOutcome.type
    ).arguments(listOf(
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("ssoToken").build())
        .value(CompiledVariable("ssoToken")).build()
    )).selections(renewSSOToken).build()
  )
}
