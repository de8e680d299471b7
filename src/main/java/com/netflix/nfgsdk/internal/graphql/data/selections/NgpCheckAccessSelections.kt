/*
 * Describes, as Apollo compiled selections, the response shape requested from the `ngpCheckAccess`
 * field: either an `NGPAccess` grant or an `NGPAccessDeniedError`. A grant in turn carries a
 * `limits` result that is either `NGPLimits` or `NGPLimitsExceededError`. The lists are built
 * bottom-up, with leaf fields first and then the lists that nest them, ending in the public
 * `ngpCheckAccessSelections`. Object property initializers run top to bottom, so each list sits
 * above every list that uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedAction
import com.netflix.nfgsdk.internal.graphql.data.type.AccessToken
import com.netflix.nfgsdk.internal.graphql.data.type.CheckAccessResult
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsExceededReason
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsResult
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString

// Compiled selection set for the `ngpCheckAccess` field.
object NgpCheckAccessSelections {
  /**
   * `token` is non-null, but the enclosing `renewedAccessToken` field is nullable, so a granted
   * response may carry no renewed token at all.
   */
  private val tokenSelections: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val ngpTokenSelections: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "ngpToken",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val valueSelections: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * These fields are read only when `limits` resolves to `NGPLimitsExceededError`. Both `reason`
   * and `localizedString` are nullable, and the text itself comes from the nested `value`.
   */
  private val reasonSelections: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "reason",
      type = LimitsExceededReason.type
    )
    .build(),
    CompiledField.Builder(
      name = "localizedString",
      type = LocalizedString.type
    )
    .selections(
      selections = valueSelections
    )
    .build()
  )

  /**
   * `__typename` is selected so the response parser can tell which inline fragment applies.
   * `NGPLimits` adds `ngpToken`, and `NGPLimitsExceededError` adds the reason fields. Any other
   * type name yields only `__typename`.
   */
  private val limitsFragmentSelections: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLimits",
      possibleTypes = listOf(
          "NGPLimits"
      )
    )
    .selections(
      selections = ngpTokenSelections
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLimitsExceededError",
      possibleTypes = listOf(
          "NGPLimitsExceededError"
      )
    )
    .selections(
      selections = reasonSelections
    )
    .build()
  )

  /**
   * On a grant, `limits` is non-null, so a granted result always carries one of the limit shapes
   * above.
   */
  private val accessSelections: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "renewedAccessToken",
      type = AccessToken.type
    )
    .selections(
      selections = tokenSelections
    )
    .build(),
    CompiledField.Builder(
      name = "limits",
      type = LimitsResult.type.notNull()
    )
    .selections(
      selections = limitsFragmentSelections
    )
    .build()
  )

  private val deniedValueSelections: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * `action` is the only non-null field of a denied result; its localized message may be absent.
   */
  private val accessDeniedSelections: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "action",
      type = AccessDeniedAction.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "localizedString",
      type = LocalizedString.type
    )
    .selections(
      selections = deniedValueSelections
    )
    .build()
  )

  /**
   * This uses the same `__typename` dispatch as the limits list, choosing between `NGPAccess` and
   * `NGPAccessDeniedError`.
   */
  private val accessFragments: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAccess",
      possibleTypes = listOf(
          "NGPAccess"
      )
    )
    .selections(
      selections = accessSelections
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAccessDeniedError",
      possibleTypes = listOf(
          "NGPAccessDeniedError"
      )
    )
    .selections(
      selections = accessDeniedSelections
    )
    .build()
  )

  /**
   * The `ngpPlayToken` argument is filled from an operation variable named `ngpToken`, not
   * `ngpPlayToken`, so the operation must declare it under that name. The field itself is
   * nullable.
   */
  @JvmStatic
  val ngpCheckAccessSelections: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "ngpCheckAccess",
      type = CheckAccessResult.type
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "gamerAccessToken",
          value = CompiledVariable("gamerAccessToken")
        ),
        CompiledArgument(
          name = "ngpPlayToken",
          value = CompiledVariable("ngpToken")
        )
      )
    )
    .selections(
      selections = accessFragments
    )
    .build()
  )
}
