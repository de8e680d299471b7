/*
 * Describes what the login mutation requests. It has a single ngpLogin field whose two arguments
 * are bound to operation variables. The result is told apart by __typename: a LoginSuccess
 * fragment selects the account, and the account's fields are delegated to
 * AccountFragmentSelections. A LoginFailure fragment selects the failure cause.
 */
package com.netflix.nfgsdk.internal.graphql.data.logevents

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.dumps.Account
import com.netflix.nfgsdk.internal.graphql.data.dumps.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.dumps.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.dumps.LoginResult
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountFragmentSelections

/** Compiled selection set of the login mutation. */
object LoginMutationSelections {
  /**
   * AccountFragmentSelections.root() is called once, while this object is being initialized. Its
   * fields are merged under the Account type condition alongside __typename.
   */
  private val accountSelections = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "__typename",
        type = 
            GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Account",
        possibleTypes = listOf(
            "Account"
        )
      ).selections(
          AccountFragmentSelections.root()
      ).build()
  )

  private val accountFieldSelections = listOf(
      CompiledField.Builder(
        name = "account",
        type = 
            
          Account.type.notNull()
      ).selections(accountSelections).build()
  )

  /**
   * cause is non-null, so every LoginFailure must report one.
   */
  private val loginFailureSelections = listOf(
      CompiledField.Builder(
        name = "cause",
        type = 
            
          LoginFailureCause.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "__typename",
        type = 
            GraphQLString.type.notNull()
      ).build()
  )

  /**
   * __typename is requested first so that each result can be matched to the fragment whose
   * possibleTypes contains it. For example, "LoginFailure" adds cause and __typename. A typename
   * listed in neither fragment leaves only __typename.
   */
  private val loginSelections = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "__typename",
        type = 
            GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "LoginSuccess",
        possibleTypes = listOf(
            "LoginSuccess"
        )
      ).selections(accountFieldSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "LoginFailure",
        possibleTypes = listOf(
            "LoginFailure"
        )
      ).selections(loginFailureSelections).build()
  )

  /**
   * The variable names "credentials" and "recaptchaResult" must match the operation's declared
   * variables. ngpLogin has no notNull(), so the whole result may be null.
   */
  private val ngpLoginSelections = listOf(
      CompiledField.Builder(
        name = "ngpLogin",
        type = LoginResult.type
      ).arguments(listOf(
          CompiledArgument(
            name = "credentials",
            value = CompiledVariable("credentials")
          ),
          CompiledArgument(
            name = "recaptchaResult",
            value = CompiledVariable("recaptchaResult")
          )
      )).selections(loginSelections).build()
  )

  @JvmStatic
  public fun ngpLogin(): List<CompiledSelection> = ngpLoginSelections
}
