/*
 * Describes, as Apollo compiled selections, the response of the nullable account field. The
 * selection is a non-null __typename plus everything AccountFragment selects, applied through an
 * inline fragment on Account. account() returns the root list, which is built once, after
 * accountFragments.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountSelections as AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetrics as Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Selections for the account field
 */
public object AccountSelections {
  /**
   * The fragment's only possible type is Account, so it applies whenever the account object is
   * present.
   */
  private val accountFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    ).selections(
      selections = AccountFragment.selections()
    ).build()
  )

  /**
   * The account field takes no arguments and is nullable, so a missing account reads as null
   * rather than as an error.
   */
  private val accountQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = Account.Companion.type()
    ).selections(
      selections = accountFragments
    ).build()
  )

  /**
   * Returns the same shared list on every call.
   */
  @JvmStatic
  public fun account(): List<CompiledSelection> = accountQuery
}
