/*
 * Fragment data of a stat value result: the __typename, and the one branch that matches it (the
 * success with the stat's name and aggregated value, or either error type by name alone).
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class StatValue(
  val __typename: String,
  val success: Success?,
  val unknownDefinitionError: UnknownDefinitionError?,
  val notFoundError: NotFoundError?,
) : Fragment.Data {
  data class Success(
    val statDefinitionName: String,
    val aggregatedStatValueAsInt: Int,
  )

  data class UnknownDefinitionError(
    val __typename: String,
  )

  data class NotFoundError(
    val __typename: String,
  )
}
